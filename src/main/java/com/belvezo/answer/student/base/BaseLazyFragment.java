/*
 * Puts off a fragment's setup until it is first shown, for pages that are created before the user
 * sees them. Three flags record whether the views are bound, whether setup has run and whether
 * onResumeLazy was the last call. showIfVisible and pauseIfShown move between these states, and
 * onDestroyView clears all three so that a new view sets up again.
 */
package com.belvezo.answer.student.base;

/**
 * 懒加载fragment基类：第一次对用户可见时才调用initEventAndData；每次可见时调用onResumeLazy，不可见时调用onPauseLazy
 *
 * @param <T> the fragment's presenter
 */
public abstract class BaseLazyFragment<T extends BasePresenter> extends BaseFragment<T> {

    private boolean viewReady = false;
    private boolean inited = false;
    private boolean resumedLazy = false;

    @Override
    protected void onViewReady() {
        viewReady = true;
        showIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            showIfVisible();
        } else {
            pauseIfShown();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showIfVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseIfShown();
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        inited = false;
        resumedLazy = false;
        super.onDestroyView();
    }

    private void showIfVisible() {
        // && binds tighter than ||, so setup may run before onResume, but once it has run a
        // fragment that is not resumed is skipped. Example: the hint turns true before the view
        // exists, so the call returns. onViewReady then runs setup, and onResume calls
        // onResumeLazy.
        if (!viewReady || !getUserVisibleHint() || !isResumed() && inited) {
            return;
        }
        if (!inited) {
            inited = true;
            initEventAndData();
        }
        if (isResumed() && !resumedLazy) {
            resumedLazy = true;
            onResumeLazy();
        }
    }

    private void pauseIfShown() {
        if (resumedLazy) {
            resumedLazy = false;
            onPauseLazy();
        }
    }

    /**
     * The fragment became visible to the user.
     */
    protected void onResumeLazy() {
    }

    /**
     * The fragment stopped being visible to the user.
     */
    protected void onPauseLazy() {
    }
}
