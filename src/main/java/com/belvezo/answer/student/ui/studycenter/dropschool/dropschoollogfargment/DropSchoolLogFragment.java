/*
 * Shows the drop school log list with pull-to-refresh, an empty-state panel and a confirm dialog
 * for cancelling one entry. initEventAndData starts the first load through the presenter. The
 * presenter answers through showData, showNoneData, notifyAdapter and stopRefrsh. Tapping a row's
 * cancel view stores that row's id in the id field and opens the dialog built in rxbus. Confirming
 * sends that id to the presenter's cancelDropSchool.
 */
package com.belvezo.answer.student.ui.studycenter.dropschool.dropschoollogfargment;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.BaseFragment;
import com.belvezo.answer.student.modelbean.DropSchoolLogBean;
import com.belvezo.answer.student.ui.dialog.SampleDialog;
import com.belvezo.answer.student.view.ItemDecor;

import java.util.List;

/**
 * 日志表
 */

public class DropSchoolLogFragment extends BaseFragment<DropSchoolLogFragmentPresenter> implements DropSchoolLogFragmentContract.View, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.rcv_drop_school)
    RecyclerView rcvDropSchool;
    @BindView(R.id.swiLayout_drop_school)
    SwipeRefreshLayout swiLayoutDropSchool;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error_why)
    TextView tvErrorWhy;
    @BindView(R.id.bt_error_go)
    Button btErrorGo;
    @BindView(R.id.fv_drop_schoollog_none)
    FrameLayout fvDropSchoollogNone;
    Unbinder unbinder;

    private DropSchoolLogFragmnetAdapter dropSchoolLogFragmnetAdapter;
    /**
     * Id of the row whose cancel view was tapped last. It is set in the item click listener just
     * before the dialog shows, and read when the confirm button is pressed.
     */
    private String id;

    /**
     * When true, the next notifyAdapter call scrolls to the last row and then resets this to
     * false, so each setting causes one scroll.
     */
    public boolean flag;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_drop_school_log;
    }

    @Override
    protected void rxbus() {
        // Built once and reused for every cancel. Both buttons dismiss it, but only the second one
        // sends the cancel request, using whatever id was stored at tap time.
        sampleDialog = new SampleDialog(mContext, getString(R.string.sure_cancel_drop_school), getString(R.string.error_click), getString(R.string.sure), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sampleDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sampleDialog.dismiss();
                mPresenter.cancelDropSchool(id);
            }
        });

    }

    private SampleDialog sampleDialog;

    @Override
    protected void initEventAndData() {
        loadingDialog(true, getString(R.string.loading));
        swiLayoutDropSchool.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorGreen));
        swiLayoutDropSchool.setOnRefreshListener(this);
        rcvDropSchool.setLayoutManager(new LinearLayoutManager(mContext));
        // Turns the spinner on by hand for the first load, since registering the listener does not
        // start it; the presenter's stopRefrsh turns it off.
        swiLayoutDropSchool.setRefreshing(true);
        mPresenter.loadData();
    }

    @Override
    public void loading(boolean visibilityOrGone) {

    }

    @Override
    public void showData(List list) {
        loadingDialog(false, "");
        fvDropSchoollogNone.setVisibility(View.GONE);
        // Built on the first non-empty load. notifyAdapter only refreshes this adapter, and does
        // nothing while it is still null.
        dropSchoolLogFragmnetAdapter = new DropSchoolLogFragmnetAdapter(R.layout.item_drop_school_log_fragment, list);
        rcvDropSchool.setAdapter(dropSchoolLogFragmnetAdapter);
        // Each call adds one more decoration and touch listener. The presenter calls showData only
        // on its first non-empty result.
        rcvDropSchool.addItemDecoration(new ItemDecor(16, ContextCompat.getColor(mContext, R.color.colorMainTabFenGeXian)));
        rcvDropSchool.addOnItemTouchListener(new OnItemChildClickListener() {

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.rv_drop_school_log_framgment_cancel: //取消申请
                      // The position indexes the adapter's data, so the bean is the tapped row;
                      // its id is kept for the dialog's confirm button.
                      DropSchoolLogBean dropSchoolLogBean= (DropSchoolLogBean) adapter.getData().get(position);
                        id=dropSchoolLogBean.getId();
                        sampleDialog.show();
                        break;
                }
            }
        });
    }

    @Override
    public void showNoneData() {
        loadingDialog(false, "");
        // Reuses the shared error panel for the empty case: it sets the empty image and text and
        // hides the panel's action button.
        fvDropSchoollogNone.setVisibility(View.VISIBLE);
        ivError.setImageResource(R.mipmap.study_center_class_none);
        tvErrorWhy.setText(getString(R.string.study_drop_schoollog_none));
        btErrorGo.setVisibility(View.GONE);
    }

    @Override


    public void notifyAdapter(List<DropSchoolLogBean> mList) {
        if (dropSchoolLogFragmnetAdapter != null) {
            dropSchoolLogFragmnetAdapter.notifyDataSetChanged();
        }
        if(flag){
            flag=false;
            RecyclerView.LayoutManager layoutManager = rcvDropSchool.getLayoutManager();
            // For a list of 5 items this scrolls to position 4, the last row.
            layoutManager.scrollToPosition(mList.size()-1);
        }
    }

    @Override
    public void stopRefrsh() {
        swiLayoutDropSchool.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
       // Goes through reFreshData, which marks the load as a refresh so the result replaces the
       // list instead of being shown anew.
       mPresenter.reFreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog in case the fragment is destroyed before any load has
        // answered.
        loadingDialog(false, "");
    }
}
