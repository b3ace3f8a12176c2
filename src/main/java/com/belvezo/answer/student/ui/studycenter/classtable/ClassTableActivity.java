/*
 * Shows a class-plan timetable in a swipe-to-refresh RecyclerView and routes taps on its lessons.
 * initInject builds the Dagger component, which fills mPresenter. processView reads the title
 * extra and sets up the list, its child-click listener and the popup. processLogic reads
 * userplanId and asks the presenter to load data. The presenter answers through the
 * ClassTableContract.View callbacks: showData creates the adapter, notifyAdapter redraws it,
 * stopRefrsh hides the spinner, and the goTo methods open the player screens. onRefresh reuses the
 * stored userplanId.
 */
package com.belvezo.answer.student.ui.studycenter.classtable;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.enumbean.StudyPlayStateType;
import com.belvezo.answer.student.modelbean.ClassTableBean;
import com.belvezo.answer.student.modelbean.LiveInfoBean;
import com.belvezo.answer.student.modelbean.PlayBackInfo;
import com.belvezo.answer.student.ui.liveplay.LivePlayActivity;
import com.belvezo.answer.student.ui.playback.PlayBackActivity;
import com.belvezo.answer.student.ui.popupwindow.ClassDetailsPopupWindow;
import com.belvezo.answer.student.ui.webview.WebViewLibActivity;

import java.util.List;

public class ClassTableActivity extends AutoBaseActivity<ClassTablePresenter> implements ClassTableContract.View, SwipeRefreshLayout.OnRefreshListener {


    /**
     * This stays null until the first showData call, and notifyAdapter depends on it having been
     * created.
     */
    private ClassTableAdapter classTableAdapter;
    @BindView(R.id.top_bar_tv_title)
    TextView topBarTvTitle;
    @BindView(R.id.swiLayout_class_table)
    SwipeRefreshLayout swiLayoutClassTable;
    @BindView(R.id.rcv_class_table)
    RecyclerView rcvClassTable;
    /**
     * Set from the intent in processLogic and passed again on each pull-to-refresh, so a missing
     * extra reaches the presenter as null both times.
     */
    private String userplanId;
    private String title;
    /**
     * Created at the end of processView; onClick shows it anchored to the tapped top-bar icon.
     */
    private ClassDetailsPopupWindow classDetailsPopupWindow;

    private ClassTableComponent classTableComponent;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_class_table);
    }

    @Override
    protected void initInject() {
        // ClassTableMoudle receives this activity, and inject fills the mPresenter field that the
        // other lifecycle hooks call.
        classTableComponent = DaggerClassTableComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule((getActivityModule()))
                .classTableMoudle(new ClassTableMoudle(this))
                .build();
        classTableComponent.inject(this);
    }

    @OnClick({R.id.top_bar_rv_back, R.id.iv_class_topbar_right})
    public void onClick(View view) {
        if(view.getId()==R.id.top_bar_rv_back){
            onBackPressed();
        }else if(view.getId()==R.id.iv_class_topbar_right){
            classDetailsPopupWindow.showPopupWindow(view);
        }
    }

    @Override
    protected void processView() {
        title = getIntent().getStringExtra("title");
        topBarTvTitle.setText(title);
        swiLayoutClassTable.setOnRefreshListener(this);
        swiLayoutClassTable.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorGreen));
        rcvClassTable.setLayoutManager(new LinearLayoutManager(this));
        // setRefreshing(true) only shows the spinner and does not call onRefresh. The first load
        // comes from processLogic, and the spinner is hidden again when the presenter calls
        // stopRefrsh.
        swiLayoutClassTable.setRefreshing(true);//手动触发刷新操作

        rcvClassTable.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's mixed header-and-lesson list, so this cast
                // requires the clicked row to be a lesson item.
                ClassTableBean.ListBean listBean = (ClassTableBean.ListBean) adapter.getData().get(position);
                if(view.getId()==R.id.tv_class_table_go) {
                    // Status is compared with enum ordinals. 即将开始 and 正在直播 both request live info,
                    // 观看回放 requests replay info, and any other status does nothing.
                    int classStatus = listBean.getClassStatus();
                    if (classStatus == StudyPlayStateType.即将开始.ordinal()) {
                        mPresenter.getLiveInfo(listBean.getClassplanLiveId());

                    }else if(classStatus==StudyPlayStateType.正在直播.ordinal()){
                        //跳转到直播
                        mPresenter.getLiveInfo(listBean.getClassplanLiveId());

                    }else if(classStatus==StudyPlayStateType.观看回放.ordinal()){
                        //跳转到回放
                        mPresenter.getReplayInfo(listBean.getClassplanLiveId());
                    }
                }else if(view.getId()==R.id.rv_class_table){
                    // Tapping the row body hands the lesson's timestamp back under "time" with
                    // RESULT_OK and closes the screen, for a caller that started it for a result.
                    Intent intent = new Intent();
                    intent.putExtra("time", listBean.getTimestamp());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        classDetailsPopupWindow = new ClassDetailsPopupWindow(mContext);
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processLogic() {
        userplanId = getIntent().getStringExtra("userplanId");
        mPresenter.loadData(userplanId);

    }

    @Override
    public void showData(List<MultiItemEntity> data) {

        // Every showData call builds a new adapter, which replaces the previous one together with
        // the expanded or collapsed state of its groups.
        classTableAdapter = new ClassTableAdapter(data);
        rcvClassTable.setAdapter(classTableAdapter);
    }


    @Override
    public void notifyAdapter(List<MultiItemEntity> data) {
        // The data argument is ignored. Only changes made to the list the adapter already holds
        // show up after this redraw.
        classTableAdapter.notifyDataSetChanged();
    }

    @Override
    public void goToLivePlayActivity(LiveInfoBean liveInfoBean) {
        // The live info is handed to the live player under the key "LiveInfoBean"; the playback
        // method below uses "PlayBackInfo" in the same way.
        Intent intent = new Intent(this,LivePlayActivity.class);
        intent.putExtra("LiveInfoBean",liveInfoBean);
        startActivity(intent);

    }

    @Override
    public void goToPlayBackActivity(PlayBackInfo playBackInfo) {
        Intent intent = new Intent(this,PlayBackActivity.class);
        intent.putExtra("PlayBackInfo",playBackInfo);
        startActivity(intent);

    }

    @Override
    public void goWebview(final String replayUrl) {
        // 跳转到h5
        if (!TextUtils.isEmpty(replayUrl)) {
            Intent intent = new Intent(mContext, WebViewLibActivity.class);
            intent.putExtra("url", replayUrl);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // The spinner started by the user's pull keeps turning until the presenter calls
        // stopRefrsh.
        mPresenter.reFresh(userplanId);
    }

    @Override
    public void stopRefrsh() {
        swiLayoutClassTable.setRefreshing(false);
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


}
