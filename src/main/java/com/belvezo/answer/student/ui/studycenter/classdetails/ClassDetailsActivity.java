/*
 * Shows a course's class schedule as a calendar (slSchedule) above a list of that day's classes,
 * and sends taps on list items to live, replay, material download or preview screens. processView
 * reads the "class_course" and "class_data" extras, hands them to the presenter, and wires the
 * calendar, list, popup and download dialog. processLogic then asks the presenter to load the
 * first date. The presenter answers through the View methods: addDateData marks calendar days,
 * showData builds the list adapter, setProgress and setProgressOK drive the download dialog, and
 * showTip runs the guide overlay. courseBean must be set before showData runs, because showData
 * reads it.
 */
package com.belvezo.answer.student.ui.studycenter.classdetails;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jeek.calendar.widget.calendar.CalendarUtils;
import com.jeek.calendar.widget.calendar.OnCalendarClickListener;
import com.jeek.calendar.widget.calendar.schedule.ScheduleLayout;
import com.jeek.calendar.widget.calendar.schedule.ScheduleRecyclerView;
import com.jeek.calendar.widget.calendar.schedule.ScheduleState;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.enumbean.StudyPlayStateType;
import com.belvezo.answer.student.enumbean.YourHopeType;
import com.belvezo.answer.student.modelbean.ClassDetailsBean;
import com.belvezo.answer.student.modelbean.ClassDetailsCalendarBean;
import com.belvezo.answer.student.modelbean.LiveInfoBean;
import com.belvezo.answer.student.modelbean.PlayBackInfo;
import com.belvezo.answer.student.modelbean.StudyCenterBean;
import com.belvezo.answer.student.modelbean.YourHopeBean;
import com.belvezo.answer.student.ui.dialog.DownloadDialog;
import com.belvezo.answer.student.ui.liveplay.LivePlayActivity;
import com.belvezo.answer.student.ui.playback.PlayBackActivity;
import com.belvezo.answer.student.ui.popupwindow.ClassDetailsPopupWindow;
import com.belvezo.answer.student.ui.studycenter.classtable.ClassTableActivity;
import com.belvezo.answer.student.ui.studycenter.preview.PreViewActivity;
import com.belvezo.answer.student.ui.webview.WebViewLibActivity;
import com.belvezo.answer.student.utils.CLog;
import com.belvezo.answer.student.utils.StringUtils;
import com.belvezo.answer.student.utils.TimerUtils;

import java.util.Date;
import java.util.List;

/**
 * 课程详情
 */
public class ClassDetailsActivity extends AutoBaseActivity<ClassDetailsPresenter> implements ClassDetailsContract.View {

    @BindView(R.id.tv_classdetails_kecheng)
    TextView tvClassdetailsKecheng;
    @BindView(R.id.iv_class_table_topbar_right)
    ImageView ivClassTableTopbarRight;
    @BindView(R.id.tv_classdetails_schedulecode)
    TextView tvClassdetailsSchedulecode;
    ScheduleRecyclerView rvScheduleList;
    @BindView(R.id.tv_classdetails_teacher)
    TextView tvClassdetailsTeacher;
    @BindView(R.id.tv_classdetails_tip)
    TextView tvClassdetailsTip;
    @BindView(R.id.rv_classdetails_tip)
    RelativeLayout rvClassdetailsTip;
    @BindView(R.id.tv_classdetails_start)
    TextView tvClassdetailsStart;
    @BindView(R.id.slSchedule)
    ScheduleLayout slSchedule;
    @BindView(R.id.iv_classdetails_tip_t)
    ImageView ivClassdetailsTipT;
    @BindView(R.id.iv_classdetails_tip_v)
    ImageView ivClassdetailsTipV;
    @BindView(R.id.top_bar_rv_back)
    RelativeLayout topBarRvBack;
    @BindView(R.id.top_bar_tv_title)
    TextView topBarTvTitle;

    /**
     * Holds {year, month, day} from CalendarUtils.getYMD with a 1-based month. processView
     * subtracts 1 before setting the calendar's month, which is 0-based, but shows index 1
     * unchanged in the header.
     */
    private int[] todayDate;
    /**
     * Comes from the "title" extra; it is shown in the top bar and passed on to
     * ClassTableActivity.
     */
    private String title;

    private ClassDetailsComponent classDetailsComponent;
    private ClassDetailsAdapter classDetailsAdapter;
    private ClassDetailsPopupWindow classDetailsPopupWindow;
    private DownloadDialog downloadDialog;

    /**
     * Comes from the "class_course" extra. When getIsNoClass() is 1, processView greys out and
     * disables the timetable button, and showData marks the adapter as no-class.
     */
    private StudyCenterBean.CourseBean courseBean;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_classdetails);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 matches the startActivityForResult call for ClassTableActivity in
        // onClickToDo. On RESULT_OK the returned "time" timestamp moves the calendar to that day.
        // If the extra is missing, the timestamp is 0.
        switch (requestCode) {
            case 10:
                if (resultCode == Activity.RESULT_OK) {
                    long time = data.getLongExtra("time", 0);
                    // The month is reduced by 1 because initData takes a 0-based month. If
                    // getMonthByTimeStamp returns 3, the calendar receives 2.
                    slSchedule.initData(TimerUtils.getYearByTimeStamp(time), TimerUtils.getMonthByTimeStamp(time) - 1, TimerUtils.getDayByTimeStamp(time));
                }
                break;
            default:
                break;
        }
    }




    /**
     * One handler serves three views and chooses its action by view id.
     */
    @OnClick({R.id.tv_classdetails_schedulecode, R.id.iv_class_table_topbar_right, R.id.tv_classdetails_teacher})
    public void onClickToDo(View view) {

        if (view.getId() == R.id.tv_classdetails_schedulecode) {//跳转课程表
            Intent intent = new Intent(ClassDetailsActivity.this, ClassTableActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("userplanId", courseBean.getUserPlanId());
            // Code 10 sends the result back to onActivityResult, which moves the calendar to the
            // date chosen in the timetable.
            startActivityForResult(intent, 10);
        } else if (view.getId() == R.id.iv_class_table_topbar_right) {//显示弹出框
            classDetailsPopupWindow.showPopupWindow(view);
        } else if (view.getId() == R.id.tv_classdetails_teacher) {//联系顾问老师
            mPresenter.goToUdeskUI();
        }

    }


    @Override
    protected void processView() {
        courseBean = (StudyCenterBean.CourseBean) getIntent().getSerializableExtra("class_course");
        title = getIntent().getStringExtra("title");

        // A value of 1 means the course has no class schedule. The timetable button is greyed and
        // made unclickable so it cannot open ClassTableActivity.
        if (courseBean.getIsNoClass() == 1) {
            tvClassdetailsSchedulecode.setTextColor(ContextCompat.getColor(mContext, R.color.color_hint_bbb));
            tvClassdetailsSchedulecode.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_study_ddd_fff));
            tvClassdetailsSchedulecode.setClickable(false);
        }

        ((ClassDetailsPresenter) mPresenter).setData(
                (List) getIntent().getSerializableExtra("class_data"),
                (StudyCenterBean.CourseBean) getIntent().getSerializableExtra("class_course")
        );
        // The title is shown as is, so a missing extra leaves the top bar with a null title.
        topBarTvTitle.setText(title);

        // Seeds the CalendarUtils selection with today, so the calendar opens on the current day.
        todayDate = CalendarUtils.getInstance(this).getYMD(new Date());
        CalendarUtils.getInstance(this).setmSelYear(todayDate[0]);
        CalendarUtils.getInstance(this).setmSelMonth(todayDate[1] - 1);
        CalendarUtils.getInstance(this).setmSelDay(todayDate[2]);
        // The header uses the 1-based month straight from todayDate. For example, {Y, 5, D} shows
        // "Y年5月课程".
        tvClassdetailsKecheng.setText(todayDate[0] + "年" + todayDate[1] + "月课程");

        //课程列表
        rvScheduleList = slSchedule.getSchedulerRecyclerView();
        rvScheduleList.setLayoutManager(new LinearLayoutManager(this));
        // A single item-child listener serves the whole list. It finds the tapped row's bean by
        // adapter position and picks the action from the child view's id.
        rvScheduleList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ClassDetailsBean classDetailsBean = (ClassDetailsBean) adapter.getData().get(position);

                if (view.getId() == R.id.iv_item_classdetails_arrow) {//收缩、展开数据
                    // Both branches call foldOrOpen, so the arrow toggles the calendar whenever it
                    // is OPEN or CLOSE. Any other state value is ignored.
                    if (slSchedule.getState() == ScheduleState.OPEN.ordinal()) {
                        slSchedule.foldOrOpen();
                    } else if (slSchedule.getState() == ScheduleState.CLOSE.ordinal()) {
                        slSchedule.foldOrOpen();
                    }
                } else if (view.getId() == R.id.tv_class_table_go) {//点击进入直播或回放
                    // Statuses are compared by enum ordinal, so the order of StudyPlayStateType
                    // must match the numbers in getClassStatus. Upcoming and live classes both
                    // request live info, replay requests replay info, and any other status does
                    // nothing.
                    int classStatus = classDetailsBean.getClassStatus();
                    if (classStatus == StudyPlayStateType.即将开始.ordinal()) {
                        ((ClassDetailsPresenter) mPresenter).getLiveInfo(classDetailsBean.getClassplanLiveId());
                    } else if (classStatus == StudyPlayStateType.正在直播.ordinal()) {
                        ((ClassDetailsPresenter) mPresenter).getLiveInfo(classDetailsBean.getClassplanLiveId());
                    } else if (classStatus == StudyPlayStateType.观看回放.ordinal()) {
                        ((ClassDetailsPresenter) mPresenter).getReplayInfo(classDetailsBean.getClassplanLiveId());
                    }
                } else if (view.getId() == R.id.classDetails_error) {//重新获取课表
                    // A retry happens only when the row carries a time string, which is passed
                    // straight to loadData as the date.
                    if (StringUtils.isNotEmpty(classDetailsBean.getTime())) {
                        ((ClassDetailsPresenter) mPresenter).loadData(classDetailsBean.getTime());
                    }
                } else if (view.getId() == R.id.rv_classdetails_y_hope_1) {
                    // The four "hope" slots map to list indexes 0 to 3. Tapping slot n reads entry
                    // n-1 of getYourHopeBeanList.
                    hoperGo((YourHopeBean) classDetailsBean.getYourHopeBeanList().get(0));
                } else if (view.getId() == R.id.rv_classdetails_y_hope_2) {
                    hoperGo((YourHopeBean) classDetailsBean.getYourHopeBeanList().get(1));
                } else if (view.getId() == R.id.rv_classdetails_y_hope_3) {
                    hoperGo((YourHopeBean) classDetailsBean.getYourHopeBeanList().get(2));
                } else if (view.getId() == R.id.rv_classdetails_y_hope_4) {
                    hoperGo((YourHopeBean) classDetailsBean.getYourHopeBeanList().get(3));
                }
            }
        });

        //日历
        slSchedule.setOnCalendarClickListener(new OnCalendarClickListener() {
            @Override
            public void onClickDate(int year, int month, int day) {
                CLog.e("slSchedule", "onClickDate=" + day);

                // The calendar gives a 0-based month, so 1 is added for both the header and the
                // query. Month 4, day 9 loads "year-5-9", with no zero padding.
                tvClassdetailsKecheng.setText(year + "年" + (month + 1) + "月课程");
                ((ClassDetailsPresenter) mPresenter).loadData(
                        year + "-" +
                                (month + 1) + "-" + day);
            }

            @Override
            public void onPageChange(int year, int month, int day) {
                // Turning the calendar page only updates the header; no data is loaded until a
                // date is tapped.
                tvClassdetailsKecheng.setText(year + "年" + (month + 1) + "月课程");
            }

            @Override
            public void onStateChange(int type) {
                // Keeps the list's arrow rotation in step with the calendar: OPEN calls
                // setRotateAnimFlod and CLOSE calls setRotateAnimOpen. Both depend on
                // classDetailsAdapter, which showData creates.
                if (type == ScheduleState.OPEN.ordinal()) {
                    classDetailsAdapter.setRotateAnimFlod();
                } else if (type == ScheduleState.CLOSE.ordinal()) {
                    classDetailsAdapter.setRotateAnimOpen();
                }
            }
        });


        //弹出框
        classDetailsPopupWindow = new ClassDetailsPopupWindow(mContext);

        //下载弹出框
        downloadDialog = new DownloadDialog(mContext,
                new View.OnClickListener() {
                    // Cancel button: it stops the download identified by the dialog's tag, then
                    // closes the dialog.
                    @Override
                    public void onClick(View v) {
                        ((ClassDetailsPresenter) (mPresenter)).stopDownload(downloadDialog.getTag());
                        downloadDialog.dismiss();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm button: if the dialog text contains the download_ok string, the
                        // file is already fetched and gets opened. Otherwise a download starts
                        // with the dialog's tag, url and name.
                        if (downloadDialog.getText().contains(getString(R.string.download_ok))) {
                            ((ClassDetailsPresenter) (mPresenter)).startOpen(downloadDialog.getTag());
                        } else {
                            ((ClassDetailsPresenter) (mPresenter)).startDownload(downloadDialog.getTag(), downloadDialog.getUrl(), downloadDialog.getName());
                        }
                    }
                }
        );
        // Lets the back key cancel an active download while the dialog is showing; see
        // keylistener.
        downloadDialog.setOnKeyListener(keylistener);

        // Asks the presenter about the guide overlay; showTip is the View method that displays it.
        mPresenter.getTip();
    }

    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // A repeat count of 0 limits the stop to the first back press. Returning false leaves
            // the dialog's own back handling in place, so it still closes.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                ((ClassDetailsPresenter) (mPresenter)).stopDownload(downloadDialog.getTag());
            }
            return false;
        }
    };

    @OnClick(R.id.top_bar_rv_back)
    public void back() {
        finish();
    }


    @Override
    protected void rxbus() {

    }

    @Override
    protected void processLogic() {
        // The first load uses the date string from TimerUtils.getClassData(). Later loads come
        // from calendar taps or retry taps.
        mPresenter.loadData(TimerUtils.getClassData());
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void initInject() {
        // Builds the component from the application component, the activity module and a module
        // holding this view. inject then sets mPresenter, which every presenter call in this class
        // needs.
        classDetailsComponent
                = DaggerClassDetailsComponent
                .builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .classDetailsMoudle(new ClassDetailsMoudle(this))
                .build();
        classDetailsComponent.inject(this);
    }

    @Override
    public void loading(boolean visibilityOrGone) {
    }

    /**
     * All six animations are loaded in showTip. startAlpha and startV use them, so those methods
     * need showTip to have run first.
     */
    private Animation animationT, animationTextAlpha1, animationTextAlpha2, animationV, animationTAlpha, animationVAlpha;

    /**
     * Returning true consumes touches on the tip image so they don't reach the views under the
     * overlay.
     */
    @OnTouch(R.id.iv_classdetails_tip_t)
    public boolean tip() {
        return true;
    }

    /**
     * Closes the guide overlay and makes the back and popup buttons clickable again after showTip
     * disabled them.
     */
    @OnClick(R.id.tv_classdetails_start)
    public void start() {
        rvClassdetailsTip.setVisibility(View.GONE);
        topBarRvBack.setClickable(true);
        ivClassTableTopbarRight.setClickable(true);
    }

    /**
     * Clears any running animation on both tip images, then fades the first image.
     * animationTAlpha's end listener swaps to the second image and fades it in.
     */
    @Override
    public void startAlpha() {
        ivClassdetailsTipT.clearAnimation();
        ivClassdetailsTipV.clearAnimation();
        ivClassdetailsTipT.startAnimation(animationTAlpha);
    }

    /**
     * Restarts the second image's animation. The end listener on animationVAlpha calls this, and
     * animationV's end in turn starts a presenter countdown.
     */
    @Override
    public void startV() {
        ivClassdetailsTipT.clearAnimation();
        ivClassdetailsTipV.clearAnimation();
        ivClassdetailsTipV.startAnimation(animationV);
    }

    @Override
    public void addDateData(List<ClassDetailsCalendarBean> dateData) {
        for (ClassDetailsCalendarBean detailsCalendarBean : dateData) {
            String time = detailsCalendarBean.getDate();
            // The year is the text before the first '-', the month lies between the first and
            // second '-', and the day follows the last '-'. A date without two dashes, or with
            // non-numeric parts, makes substring or Integer.valueOf throw.
            Integer year = Integer.valueOf(time.substring(0, time.indexOf("-")));
            Integer month = Integer.valueOf(time.substring(time.indexOf("-") + 1, time.indexOf("-", time.indexOf("-") + 1)));
            Integer day = Integer.valueOf(time.substring(time.lastIndexOf("-") + 1, time.length()));
            // The month is passed 1-based as parsed here, unlike initData in onActivityResult,
            // which is given month minus 1.
            slSchedule.addTaskHint(year, month, day, false);
        }
        // refurbish runs once after every hint is added, so the calendar redraws a single time for
        // the whole batch.
        slSchedule.refurbish();
    }

    @Override
    public void showData(List<ClassDetailsBean> data) {
        // Each call replaces the adapter, so notifyAdapter and the rotation calls always act on
        // the latest list.
        classDetailsAdapter = new ClassDetailsAdapter(data);
        if (courseBean.getIsNoClass() == 1) {
            classDetailsAdapter.setNoClass(true);
        }
        rvScheduleList.setAdapter(classDetailsAdapter);
    }

    @Override
    public void notifyAdapter() {
        classDetailsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears the calendar task hints added by addDateData before the activity is torn down.
        slSchedule.removeTaskHintAll();
        super.onDestroy();
    }


    @Override
    public void goToLivePlayActivity(LiveInfoBean playBackInfo) {
        Intent livePlayIntent = new Intent(this, LivePlayActivity.class);
        // LivePlayActivity reads the bean under the "LiveInfoBean" key.
        livePlayIntent.putExtra("LiveInfoBean", playBackInfo);//直播
        startActivity(livePlayIntent);
    }

    @Override
    public void goToPlayBackActivity(PlayBackInfo playBackInfo) {
        Intent replayIntent = new Intent(this, PlayBackActivity.class);
        replayIntent.putExtra("PlayBackInfo", playBackInfo);
        startActivity(replayIntent);
    }

    @Override
    public void goWebview(String replayUrl) {
        // An empty or null url is ignored instead of opening a blank web page.
        if (!TextUtils.isEmpty(replayUrl)) {
            Intent intent = new Intent(mContext, WebViewLibActivity.class);
            intent.putExtra("url", replayUrl);
            startActivity(intent);
        }
    }

    @Override
    public void hoperGo(YourHopeBean yourHopeBean) {
        // Types are compared by YourHopeType ordinal. For a download, getData serves as both the
        // tag and the url. For a preview, it becomes the "materialId" extra. Any other type does
        // nothing.
        if (yourHopeBean.getType() == YourHopeType.下载资料.ordinal()) {
            mPresenter.download(yourHopeBean.getData(), yourHopeBean.getData(), yourHopeBean.getName());
        } else if (yourHopeBean.getType() == YourHopeType.资料预览.ordinal()) {
            Intent intent = new Intent(mContext, PreViewActivity.class);
            intent.putExtra("materialId", yourHopeBean.getData());
            startActivity(intent);
        }
    }

    /**
     * Shows the guide overlay and disables the back and popup buttons until start() runs. The
     * animation chain goes: T ends, then a 1000 ms countdown. TAlpha starts text fade 1, and when
     * it ends it hides T, shows V and starts VAlpha. VAlpha swaps the text, starts text fade 2 and
     * calls startV on end. V ends, then a 2000 ms countdown.
     */
    @Override
    public void showTip() {
        rvClassdetailsTip.setVisibility(View.VISIBLE);
        topBarRvBack.setClickable(false);
        ivClassTableTopbarRight.setClickable(false);
        animationT = AnimationUtils.loadAnimation(this, R.anim.anim_classdetails_t);
        animationT.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //开启倒计时
                mPresenter.startVCountDown(1000, true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animationV = AnimationUtils.loadAnimation(this, R.anim.anim_classdetails_v);
        animationV.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //开启倒计时
                mPresenter.startVCountDown(2000, false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animationTAlpha = AnimationUtils.loadAnimation(this, R.anim.anim_classdetails_t_alpha);
        animationTAlpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                tvClassdetailsTip.startAnimation(animationTextAlpha1);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivClassdetailsTipV.setVisibility(View.VISIBLE);
                ivClassdetailsTipT.setVisibility(View.GONE);
                ivClassdetailsTipV.startAnimation(animationVAlpha);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        animationVAlpha = AnimationUtils.loadAnimation(this, R.anim.anim_classdetails_v_alpha);
        animationVAlpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                tvClassdetailsTip.setText(getString(R.string.classDetails_tip_v));
                tvClassdetailsTip.startAnimation(animationTextAlpha2);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startV();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Both text fades are loaded before animationT starts on the next line, so they exist by
        // the time animationTAlpha's start listener uses them.
        animationTextAlpha1 = AnimationUtils.loadAnimation(this, R.anim.anim_classdetails_text_alpha_1);
        animationTextAlpha2 = AnimationUtils.loadAnimation(this, R.anim.anim_classdetails_text_alpha_2);
        ivClassdetailsTipT.startAnimation(animationT);
    }

    @Override
    public void setProgress(String text) {
        // Shows the dialog only if it is hidden, so repeated progress updates refresh the text
        // without reopening it.
        if (!downloadDialog.isShowing()) {
            downloadDialog.show();
        }
        downloadDialog.setProgress(text);
    }

    @Override
    public void setProgressOK(String ok, String filePath, String name) {
        // Same show-if-hidden rule as setProgress; the final state then switches the confirm
        // button to opening the file.
        if (!downloadDialog.isShowing()) {
            downloadDialog.show();
        }
        downloadDialog.setProgressOK(ok, filePath, name);
    }

    @Override
    public void showDownload(String size, String url, String tag, String name) {
        // An empty size counts as a failed lookup, so a network-error toast is shown instead of
        // the dialog.
        if (StringUtils.isNotEmpty(size)) {
            downloadDialog.show(size, url, tag, name);
        } else {
            showToast(getString(R.string.net_error_null), Toast.LENGTH_SHORT);
        }
    }
}
