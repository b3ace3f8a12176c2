package com.belvezo.answer.student.viewpager;

/**
 * One tick of the carousel: while it plays by itself and is not being dragged, it moves on a page; then
 * the next tick is set.
 */
class AutoPlayTask implements Runnable {
    private final CycleViewPager pager;

    AutoPlayTask(CycleViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        if (!pager.autoPlay) {
            return;
        }
        if (!pager.scrolling && pager.imageViews.size() > 1) {
            pager.viewPager.setCurrentItem((pager.currentPosition + 1) % pager.imageViews.size(), true);
        }
        pager.handler.postDelayed(this, pager.delayTime);
    }
}
