/*
 * Backs a paged item list fetched with loadWeiKeData, plus shake-driven orientation changes, video
 * view sizing and a one-second progress ticker for the view. reFresh and loadMore only set the
 * mode flag and page, then share loadData, whose success handler merges each page into mList and
 * advances mPage. Every network and timer Subscription is added to rxManage. Accelerometer events
 * go through onSensorChanged, which compares each reading with the previous one kept in mX, mY and
 * mZ. countdown must run before unsubscribe has a timer to stop.
 */
package com.belvezo.answer.student.ui.weike;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.bean.StatisticTimesBean;
import com.belvezo.answer.student.enumbean.CCchannelType;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.WeiKeBean;
import com.belvezo.answer.student.utils.CLog;
import com.belvezo.answer.student.utils.ParamsUtil;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WeiKePresenter extends RxPresenterImpl<WeiKeContract.View> implements WeiKeContract.Presenter {
    /**
     * Passed unchanged as the second argument of every loadWeiKeData call.
     */
    private static final int WEIKE = 3;
    private StudentApplication app;
    private HttpMethods httpMethods;
    private Activity activityContext;
    /**
     * Page size sent with each request, and also the threshold for detecting the last page.
     */
    private int mSize = 10;
    /**
     * 1-based number of the next page to request; reFresh resets it to 1 and each successful load
     * increments it.
     */
    private int mPage = 1;
    /**
     * The list instance handed to the view through showData; later pages are merged into it in
     * place and the view is then told with notifyAdapter.
     */
    private List<WeiKeBean> mList;
    /**
     * Chooses between replacing and appending in loadData; set by reFresh and loadMore, and
     * cleared on failure.
     */
    private boolean isLoadMore;
    /**
     * False until the first successful response, which uses showData instead of notifyAdapter.
     */
    private boolean isInitLoadData;
    @Inject
    public WeiKePresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods) {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
        // sensorManager is declared further down; it is read here from the activity so
        // registerListener and sensorManagerUnregisterListener can null-check it.
        sensorManager = (SensorManager) activityContext.getSystemService(Context.SENSOR_SERVICE);
        mList = new ArrayList<>();
    }

    @Override
    public void loadData() {
        Subscription rxSubscription = httpMethods.loadWeiKeData(app.getUser_id(), WEIKE, mPage, mSize)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<List<WeiKeBean>>() {
                    @Override
                    public void call(List<WeiKeBean> list) {
                        // The first successful response, whatever the mode, is appended and handed
                        // over with showData; every later one goes through the replace or append
                        // branch.
                        if(!isInitLoadData){
                            isInitLoadData = true;
                            mList.addAll(list);
                            mView.showData(mList);
                        }else{
                            if (!isLoadMore) {
                                // A refresh that returns an empty page keeps the old items instead
                                // of clearing the list.
                                if(list.size()>0){
                                    mList.clear();
                                    mList.addAll(list);
                                }
                            } else {
                                mList.addAll(list);

                            }
                            mView.notifyAdapter();
                            // A short page marks the end: with mSize 10, a page of 4 items calls
                            // stopLoadMore(true). This check does not run for the very first
                            // response.
                            if (list.size() < mSize) {
                                mView.stopLoadMore(true);
                            }
                        }
                        // Incremented after every success, refreshes included, so once reFresh has
                        // loaded page 1 the next loadMore asks for page 2.
                        mPage++;
                        mView.stopRefresh();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Clearing the flag means a later loadData that is not a loadMore takes
                        // the replace path; the error text from ThrowableUtils is shown as a short
                        // toast.
                        isLoadMore = false;
                        mView.stopRefresh();
                        mView.stopLoadMore(false);
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);

                    }
                });
        rxManage.add(rxSubscription);
    }

    @Override
    public void reFresh() {
        // The page is reset before loadData reads it; the success handler then replaces mList only
        // if page 1 is non-empty.
        isLoadMore = false;
        mPage = 1;
        loadData();
    }

    @Override
    public void loadMore() {
        // mPage is left as the last success advanced it, so this requests the following page.
        isLoadMore = true;
        loadData();
    }

    @Override
    public void statisticTimes(String videoid) {
        // Sends the video id with the ordinal of the CCchannelType constant shown; success is only
        // logged, and failure is shown as a short toast.
        Subscription rxSubscription = httpMethods.statisticTimes(videoid, CCchannelType.原始播放.ordinal())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<StatisticTimesBean>() {
                    @Override
                    public void call(StatisticTimesBean timesBean) {
                      CLog.e("statisticTimes: ","统计播放次数成功");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);
                    }
                });
        rxManage.add(rxSubscription);
    }

    private Calendar mCalendar;
    private SensorManager sensorManager;
    /**
     * Last truncated accelerometer reading per axis; all start at 0, so the first event is
     * compared against zero.
     */
    private int mX;
    private int mY;
    private int mZ;
    /**
     * Whole-second timestamp of the last orientation request, used to rate-limit requests.
     */
    private long lastTimeStamp = 0;

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor == null) {
            return;
        }
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Readings are cast to int, truncating toward zero, before any comparison.
            int x = (int) event.values[0];
            int y = (int) event.values[1];
            int z = (int) event.values[2];

            mCalendar = Calendar.getInstance();
            long stamp = mCalendar.getTimeInMillis() / 1000;
            int second = mCalendar.get(Calendar.SECOND);

            int px = Math.abs(mX - x);
            int py = Math.abs(mY - y);
            int pz = Math.abs(mZ - z);

            // Example: previous (0,9,0) and current (4,9,1) give deltas (4,0,1), a maximum of 4,
            // which passes the threshold of 2.
            int maxvalue = getMaxValue(px, py, pz);
            // 设置最值判断范围，当最大值大于该范围后进行动作判断
            if (maxvalue > 2) {
                // The whole-second stamp must move by at least 2: with last 100, a stamp of 101 is
                // skipped and 102 triggers.
                if (stamp - lastTimeStamp > 1) {
                    lastTimeStamp = stamp;

                    Log.d("demo", " sensor isMoveorchanged....");
                    mView.setRequestedOrientation();

                }
            }
            // Stored after every accelerometer event, whether it triggered or not, so each
            // comparison is with the immediately preceding reading.
            mX = x;
            mY = y;
            mZ = z;
        }
    }

    /**
     * Returns the strictly largest of the three deltas, or 0 when the largest is shared: (3,3,1)
     * gives 0, so that movement never passes the threshold in onSensorChanged.
     */
    private int getMaxValue(int px, int py, int pz) {
        int max = 0;
        if (px > py && px > pz)
            max = px;
        else if (py > px && py > pz)
            max = py;
        else if (pz > px && pz > py)
            max = pz;
        return max;
    }

    /**
     * The box is the display width by two fifths of its height in portrait, or the full display in
     * landscape; the video size is scaled to fit the box and then reduced by the chosen
     * percentage. Example: a portrait 1080x1920 display gives a 1080x768 box; videoheight 0 means
     * 600x400, ratios 1.8 and 1.92, minimum 1.8, result 1080x720, left unchanged by 100%.
     */
    public RelativeLayout.LayoutParams getScreenSizeParams(int videoheight) {
        WindowManager manager = mView.getWindowManager();
        int height;
        int width;
        // 竖屏
        if (isPortrait()) {
            width = manager.getDefaultDisplay().getWidth();
            height = manager.getDefaultDisplay().getHeight() * 2 / 5;
        }
        // 横屏
        else {
            width = manager.getDefaultDisplay().getWidth();
            height = manager.getDefaultDisplay().getHeight();
        }

        // arr[1] is always picked, so the percentage is always 100, and the branch below runs
        // because "100%" has its % at index 3.
        String[] arr = {"满屏", "100%", "75%", "50%"};
        String screen_size_str = arr[1];

        if (screen_size_str.indexOf("%") > 0) {
            int vwidth = videoheight == 0 ? 600 : videoheight;
            int vheight = videoheight == 0 ? 400 : videoheight;

            // If the video fits inside the box it is scaled up by the smaller ratio, otherwise
            // down by the larger ratio; either way it ends up inside the box with both sides
            // scaled by one factor.
            if (vwidth <= width && vheight <= height) {
                float wratio = (float) width / vwidth;
                float hratio = (float) height / vheight;
                float ratio = Math.min(wratio, hratio);
                width = (int) Math.ceil(vwidth * ratio);
                height = (int) Math.ceil(vheight * ratio);
            } else {
                float wratio = (float) vwidth / width;
                float hratio = (float) vheight / height;
                float ratio = Math.max(wratio, hratio);
                width = (int) Math.ceil(vwidth / ratio);
                height = (int) Math.ceil(vheight / ratio);
            }
            int screen_size = ParamsUtil.getInt(screen_size_str.substring(0, screen_size_str.indexOf("%")));
            width = width * screen_size / 100;
            height = height * screen_size / 100;
        }

        return new RelativeLayout.LayoutParams(width, height);
    }
    private boolean isPortrait() {
        return mView.isPortrait();
    }
    /**
     * Registers the given adapter, not this presenter, as the accelerometer listener at UI rate;
     * call sensorManagerUnregisterListener with the same adapter to stop updates.
     */
    public void registerListener( WeiKeAdapter weiKeAdapter) {
        if (sensorManager != null) {// 注册监听器
            sensorManager.registerListener(weiKeAdapter,
                    sensorManager
                            .getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_UI);
            // 第一个参数是Listener，第二个参数是所得传感器类型，第三个参数值获取传感器信息的频率
        }

    }

    public void sensorManagerUnregisterListener(WeiKeAdapter weiKeAdapter) {
        if (sensorManager != null) {// 注销监听器
            sensorManager.unregisterListener(weiKeAdapter);
        }

    }
    private Subscription rxSubscriptionTime;

    /**
     * An io-scheduled interval delivered on the main thread calls upDateProgress once a second
     * until unsubscribed, since an interval never completes by itself. A second call overwrites
     * rxSubscriptionTime, so unsubscribe then reaches only the newest timer.
     */
    public void countdown() {
        Observable<Long> timer = Observable.interval(1, TimeUnit.SECONDS);
         rxSubscriptionTime = timer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override

                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtils.overallThrowable(e,app);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        mView.upDateProgress();
                    }
                });
        rxManage.add(rxSubscriptionTime);

    }
    /**
     * Stops only the countdown timer and leaves the requests in rxManage running; does nothing
     * before countdown or once the timer is already stopped.
     */
    public void unsubscribe(){
        if(rxSubscriptionTime!=null&&!rxSubscriptionTime.isUnsubscribed()){
            rxSubscriptionTime.unsubscribe();
        }
    }
}
