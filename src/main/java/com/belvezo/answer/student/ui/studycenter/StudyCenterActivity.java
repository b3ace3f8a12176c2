/*
 * Shows the student's course list with pull-to-refresh and a notice banner that slides in.
 * initInject() builds the component and injects the presenter, and then processLogic() asks the
 * presenter for data. The contract's View methods below update the list, the empty panel, the
 * banner and the spinner. showTopMsg stores topUrl or oldStudyUrl and calls startPropertyAnim on
 * the banner, the list and the empty panel. Closing the banner, or following one of its links,
 * runs resetPropertyAnim on the same three views.
 */
package com.belvezo.answer.student.ui.studycenter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.enumbean.CourseType;
import com.belvezo.answer.student.enumbean.StudyCenterTopMsgType;
import com.belvezo.answer.student.modelbean.ClassDetailsCalendarBean;
import com.belvezo.answer.student.modelbean.StudyCenterBean;
import com.belvezo.answer.student.ui.studycenter.classdetails.ClassDetailsActivity;
import com.belvezo.answer.student.ui.studycenter.studycanterplay.RecordActivity;
import com.belvezo.answer.student.ui.webview.WebViewLibActivity;
import com.belvezo.answer.student.utils.DensityUtil;

import java.io.Serializable;
import java.util.List;

public class StudyCenterActivity extends AutoBaseActivity<StudyCenterPresenter> implements StudyCenterContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.top_bar_tv_right)
    TextView topBarTvRight;
    @BindView(R.id.top_bar_tv_title)
    TextView topBarTvTitle;
    @BindView(R.id.rcv_studyCenter)
    RecyclerView rcvStudyCenter;
    @BindView(R.id.swipeLayout_studyCenter)
    SwipeRefreshLayout swipeLayoutStudyCenter;
    @BindView(R.id.rv_study_center_notify)
    LinearLayout lvStudyCenterNotify;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error_why)
    TextView tvErrorWhy;
    @BindView(R.id.bt_error_go)
    Button btErrorGo;
    @BindView(R.id.fv_study_center_class_none)
    FrameLayout fvStudyCenterClassNone;
    @BindView(R.id.tv_study_center_notify_msg)
    TextView tvStudyCenterNotifyMsg;
    private StudyCenterComponent studyCenterComponent;
    private StudyCenterAdapter stuCenterAdapter;
    /**
     * Link opened when the banner text is tapped. It is set only for status 有消息通知, and a null or
     * empty value makes that tap do nothing.
     */
    private String topUrl;
    /**
     * Link for the top-bar right button, read from the launching intent's "oldStudyCenterUrl"
     * extra when showTopMsg sees status 有历史课程.
     */
    private String oldStudyUrl;
    /**
     * Translation the banner had before it was first shown. resetPropertyAnim moves all three
     * views back to this one value.
     */
    private float translationY;
    /**
     * Guards the one-time height shrink in the pre-draw listener. mHeight holds the list's full
     * measured height for resetPropertyAnim to restore, and stays 0 until it is measured.
     */
    private boolean hasMeasured;
    private int mHeight;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_study_center);
    }

    @Override
    protected void initInject() {
        // The builder throws IllegalStateException unless both appComponent and activityModule are
        // given; the StudyCenterMoudle is only null-checked.
        studyCenterComponent = DaggerStudyCenterComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .studyCenterMoudle(new StudyCenterMoudle(StudyCenterActivity.this))
                .build();
        studyCenterComponent.inject(this);
    }

    @Override
    protected void processView() {
        topBarTvTitle.setText(mContext.getResources().getString(R.string.study_center));
        swipeLayoutStudyCenter.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorGreen));
        rcvStudyCenter.setLayoutManager(new LinearLayoutManager(mContext));
        swipeLayoutStudyCenter.setOnRefreshListener(this);
        // The spinner shows at once because processLogic() starts the first load; stopRefresh()
        // hides it.
        swipeLayoutStudyCenter.setRefreshing(true);
        rcvStudyCenter.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                StudyCenterBean.CourseBean courseBean = (StudyCenterBean.CourseBean) adapter.getData().get(position);
                // Rows with isEffective 0 ignore taps. Types are compared with CourseType
                // ordinals. A 直播 row shows a loading dialog and asks the presenter for class
                // details, which come back through goClassDetails. A 录播 row opens RecordActivity
                // directly. Any other type does nothing.
                if (courseBean.getIsEffective() != 0){
                    if (courseBean.getCourseType() == CourseType.直播.ordinal()) {//直播
                        loadingDialog(true, getString(R.string.classDetails_loading));
                        mPresenter.loadClassDetailsData((StudyCenterBean.CourseBean) adapter.getData().get(position));
                    } else if (courseBean.getCourseType() == CourseType.录播.ordinal()) {//录播
                        Intent intent = new Intent(StudyCenterActivity.this, RecordActivity.class);
                        intent.putExtra("title", courseBean.getCourseTitle());
                        // Appending an empty string turns the order id into text, so
                        // RecordActivity gets a String extra.
                        intent.putExtra("orderId", courseBean.getOrderId() + "");
                        startActivity(intent);

                    }
                }

            }

        });
    }


    @Override
    protected void rxbus() {

    }

    @Override
    protected void processLogic() {
        mPresenter.loadData();
    }

    /**
     * One handler serves four ids. Back finishes the activity. Close, the right button, and a
     * banner tap that has a non-empty topUrl all slide the three views back; the latter two also
     * open their link in WebViewLibActivity.
     */
    @OnClick({R.id.rv_study_center_notify_close, R.id.top_bar_rv_back, R.id.top_bar_tv_right,R.id.tv_study_center_notify_msg})
    public void onClikToDo(View view) {
        if (view.getId() == R.id.top_bar_rv_back) {
            finish();
        } else if (view.getId() == R.id.rv_study_center_notify_close) {
            resetPropertyAnim(lvStudyCenterNotify);
            resetPropertyAnim(swipeLayoutStudyCenter);
            resetPropertyAnim(fvStudyCenterClassNone);
        } else if (view.getId() == R.id.top_bar_tv_right) {
            Intent intent = new Intent(this, WebViewLibActivity.class);
            intent.putExtra("url", oldStudyUrl);
            startActivity(intent);
            resetPropertyAnim(lvStudyCenterNotify);
            resetPropertyAnim(swipeLayoutStudyCenter);
            resetPropertyAnim(fvStudyCenterClassNone);
        } else if (view.getId() == R.id.tv_study_center_notify_msg) {
            if (!TextUtils.isEmpty(topUrl)) {
                Intent intent = new Intent(this, WebViewLibActivity.class);
                intent.putExtra("url", topUrl);
                startActivity(intent);
                resetPropertyAnim(lvStudyCenterNotify);
                resetPropertyAnim(swipeLayoutStudyCenter);
                resetPropertyAnim(fvStudyCenterClassNone);

            }

        }
    }

    @Override
    public void showData(List<StudyCenterBean.CourseBean> list) {
        fvStudyCenterClassNone.setVisibility(View.GONE);
        // Each call replaces the adapter with a fresh one, so notifyAdapter and stopLoadMore act
        // on the latest list; before the first call they do nothing.
        stuCenterAdapter = new StudyCenterAdapter(R.layout.item_study_center, list);
        rcvStudyCenter.setAdapter(stuCenterAdapter);
    }

    @Override
    public void showTopMsg(StudyCenterBean.TopMsgBean msg) {
        //有消息处于显示状态
        if (msg != null) {
            // Status is compared with StudyCenterTopMsgType ordinals. A null message, status
            // 无消息通知, or any unmatched status leaves the banner alone. The two handled statuses
            // both show the text and slide the banner in; only 有历史课程 also enables the green right
            // button.
            if (msg.getStatus() != StudyCenterTopMsgType.无消息通知.ordinal()) {
                //有最新消息
                if (msg.getStatus() == StudyCenterTopMsgType.有消息通知.ordinal()) {
                    topUrl=msg.getUrl();
                    tvStudyCenterNotifyMsg.setText(msg.getMsgContent() + "");
                    startPropertyAnim(lvStudyCenterNotify);
                    startPropertyAnim(swipeLayoutStudyCenter);
                    startPropertyAnim(fvStudyCenterClassNone);
                } else if (msg.getStatus() == StudyCenterTopMsgType.有历史课程.ordinal()) { //有历史课程
                    oldStudyUrl = getIntent().getStringExtra("oldStudyCenterUrl");
                    topBarTvRight.setVisibility(View.VISIBLE);
                    topBarTvRight.setEnabled(true);
                    topBarTvRight.setTextColor(getResources().getColor(R.color.colorGreen));
                    topBarTvRight.setText(getString(R.string.old_class));
                    tvStudyCenterNotifyMsg.setText(msg.getMsgContent() + "");
                    startPropertyAnim(lvStudyCenterNotify);
                    startPropertyAnim(swipeLayoutStudyCenter);
                    startPropertyAnim(fvStudyCenterClassNone);
                }
            }

        }
    }

    @Override
    public void showNoneData() {
        fvStudyCenterClassNone.setVisibility(View.VISIBLE);
        ivError.setImageResource(R.mipmap.study_center_class_none);
        tvErrorWhy.setText(getString(R.string.study_center_class_none));
        btErrorGo.setVisibility(View.GONE);
    }

    @Override
    public void notifyAdapter() {
        if (stuCenterAdapter != null) {
            stuCenterAdapter.loadMoreComplete();
            stuCenterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void stopRefresh() {
        swipeLayoutStudyCenter.setRefreshing(false);
    }

    @Override
    public void stopLoadMore(boolean isLoadAll) {
        if (stuCenterAdapter != null) {
            if (isLoadAll) {
                stuCenterAdapter.loadMoreEnd(false);
            } else {
                stuCenterAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void goClassDetails(String todayDate, StudyCenterBean.CourseBean courseBean, List<ClassDetailsCalendarBean> bean) {
        // The calendar list is cast to Serializable for the extra, so the caller must pass a
        // serializable list such as ArrayList, or the cast throws.
        Intent intent = new Intent(this, ClassDetailsActivity.class);
        intent.putExtra("title", todayDate);
        intent.putExtra("class_course", courseBean);
        intent.putExtra("class_data", (Serializable) bean);
        startActivity(intent);

    }


    @Override
    public void onRefresh() {
        mPresenter.reFresh();
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }


    /**
     * Slides one view down from its current position over 1000 ms: the banner to 49dp, the list
     * and the empty panel to 63dp. On the first pre-draw after the first call, the listener stores
     * the list's measured height and shrinks it by 70dp. For example, a list measured at 1200px
     * becomes 1060px tall if 70dp converts to 140px.
     */
    private void startPropertyAnim(View view) {
        ViewTreeObserver vto = swipeLayoutStudyCenter.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!hasMeasured) {
                    mHeight = swipeLayoutStudyCenter.getMeasuredHeight();
                    swipeLayoutStudyCenter.getMeasuredWidth();
                    hasMeasured = true;

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) swipeLayoutStudyCenter.getLayoutParams();
                    params.height = mHeight - DensityUtil.dip2px(StudyCenterActivity.this, 70);
                    swipeLayoutStudyCenter.setLayoutParams(params);

                }
                return true;
            }
        });

        // The value is recorded only while the banner is hidden. showTopMsg animates the banner
        // first and it becomes visible right after, so the list and panel calls keep the banner's
        // original value.
        if (lvStudyCenterNotify.getVisibility() != View.VISIBLE) {
            translationY = view.getTranslationY();
        }
        ObjectAnimator anim = ObjectAnimator.ofFloat(view,
                "translationY", view.getTranslationY(), DensityUtil.dip2px(this, 49));
        if (view == swipeLayoutStudyCenter || view == fvStudyCenterClassNone) {
            anim = ObjectAnimator.ofFloat(view,
                    "translationY", view.getTranslationY(), DensityUtil.dip2px(this, 63));
        }
        anim.setDuration(1000);
        lvStudyCenterNotify.setVisibility(View.VISIBLE);
        anim.start();

    }

    /**
     * Slides a view from its current translation back to the saved translationY over 1000 ms. The
     * list height is reset at once, not when the animation ends. The banner becomes GONE only when
     * this animation ends, so it stays visible while sliding.
     */
    private void resetPropertyAnim(View view) {

        final float t = view.getTranslationY();
        ObjectAnimator anim = ObjectAnimator.ofFloat(view,
                "translationY", t, translationY);
        anim.setDuration(1000);
        anim.start();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) swipeLayoutStudyCenter.getLayoutParams();
        // The list gets back the height measured before it shrank. If no notice was ever shown,
        // mHeight is still 0 and the height is left alone.
        if (mHeight != 0) {
            params.height = mHeight;
            swipeLayoutStudyCenter.setLayoutParams(params);
        }
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                lvStudyCenterNotify.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }
}
