/*
 * Shows a pull-to-refresh, load-more list of WeiKeBean items with inline video playback, backed by
 * a presenter that Dagger injects in initInject. processView starts the first load, and the
 * contract's view callbacks showData, stopRefresh, notifyAdapter and stopLoadMore build the
 * adapter and settle the refresh and paging states. Playback goes through WeiKeAdapter and its
 * static player, while the presenter drives progress updates (countdown and unsubscribe) and
 * orientation sensing. The isAtartToFull flag carries state from goToFullScreenActivity to onPause
 * and onResume, and two Handlers drive the hiding of the controls and the player error dialogs.
 */
package com.belvezo.answer.student.ui.weike;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorEvent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.exception.ErrorCode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.modelbean.WeiKeBean;
import com.belvezo.answer.student.ui.dialog.SampleDialog;
import com.belvezo.answer.student.ui.dialog.ShareDialog;
import com.belvezo.answer.student.utils.CLog;
import com.belvezo.answer.student.utils.CheckNetWork;
import com.belvezo.answer.student.utils.StringUtils;
import com.belvezo.answer.student.utils.Utils;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class WeiKeActivity extends AutoBaseActivity<WeiKePresenter> implements WeiKeContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.top_bar_tv_title)
    TextView topBarTvTitle;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.swipeLayout_weike)
    SwipeRefreshLayout swipeLayoutWeike;
    @BindView(R.id.rcv_weike)
    RecyclerView rcvWeike;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error_why)
    TextView tvErrorWhy;
    @BindView(R.id.tv_error_why2)
    TextView tvErrorWhy2;
    @BindView(R.id.bt_error_go)
    Button btErrorGo;
    private WeiKeComponent weiKeComponent;

    private Dialog dialog;
    public WeiKeAdapter weiKeAdapter;
    /**
     * Set just before FullScreenActivity opens; while it is true, onPause leaves the player alone,
     * and the next onResume clears it and takes the return-from-full-screen path.
     */
    public boolean isAtartToFull;
    public boolean networkConnected = true;
    protected ShareDialog shareDialog;
    private Handler alertHandler;
    private SampleDialog sampleDialog;
    private Handler playerHandler = new Handler();
    /**
     * Hides the player control layouts; removeCallbacks and postDelayed below schedule it 5000 ms
     * ahead, and it does nothing while no adapter exists.
     */
    private Runnable hidePlayRunnable = new Runnable() {
        @Override
        public void run() {
            if (weiKeAdapter != null) {
                weiKeAdapter.setLayoutVisibility(false, false);
            }
        }
    };

    @OnClick(R.id.left_btn_rl)
    public void back() {
        finish();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_weike);
    }

    @Override
    protected void initInject() {
        // Builds the component from the application-wide component, the activity module and a
        // module holding this view, then injects, which is what sets mPresenter.
        weiKeComponent = DaggerWeiKeComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .weiKeMoudle(new WeiKeMoudle(this))
                .build();
        weiKeComponent.inject(this);
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processView() {
        shareDialog = new ShareDialog(mContext);
        // Records an analytics event each time the list screen is set up.
        TCAgent.onEvent(mContext, "android每日推送","微课列表");
        topBarTvTitle.setText(getResources().getString(R.string.weike));
        swipeLayoutWeike.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorGreen));
        rcvWeike.setLayoutManager(new LinearLayoutManager(this));
        // Shows the refresh spinner for the first load; stopRefresh hides it again.
        swipeLayoutWeike.setRefreshing(true);
        mPresenter.loadData();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onRefresh() {
        mPresenter.reFresh();
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMore();
    }

    @Override
    public void showData(List<WeiKeBean> datas) {
        // A new adapter is created on every call, so the list is replaced rather than appended to.
        // The refresh listener is attached only here, so pull-to-refresh does nothing until the
        // first data arrives.
        weiKeAdapter = new WeiKeAdapter(this, R.layout.item_weike, datas);
        swipeLayoutWeike.setOnRefreshListener(this);
        weiKeAdapter.setOnLoadMoreListener(this);
        rcvWeike.setAdapter(weiKeAdapter);

        // Dispatches clicks on the items' child views by view id; position indexes the adapter's
        // data.
        rcvWeike.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_bofang://点播放
                        int state = CheckNetWork.checkNetworkState(WeiKeActivity.this);
                        // 3: wifi, 2: no network, otherwise mobile data
                        if (state == 3) {
                            weiKeAdapter.play(view);
                        } else if (state == 2) {
                            Utils.showToast(WeiKeActivity.this, getString(R.string.notnet), Toast.LENGTH_SHORT);
                        } else {
                            showDialog(view);
                        }
                        break;
                    case R.id.btnPlay:
                        // Play/pause toggling is ignored until the adapter reports the player
                        // prepared.
                        if (weiKeAdapter.isPrepared) {
                            weiKeAdapter.changePlayStatus();
                        }
                        break;
                    case R.id.iv_fullscreen:
                        weiKeAdapter.fullscreenTodo();
                        break;
                    case R.id.iv_full_screen_back:
                        // The full-screen back button acts only in landscape, where onBackPressed
                        // rotates back to portrait instead of leaving.
                        if (!isPortrait()) {
                            onBackPressed();
                        }
                        break;
                    case R.id.rv_weike_share:
                        WeiKeBean weiKeBean = (WeiKeBean) adapter.getData().get(position);
                        String url = weiKeBean.getVideo_url();
                        String title = weiKeBean.getRecommend_title();
                        String image = weiKeBean.getRecommend_picurl();
                        CLog.e("ktkt", url);
                        CLog.e("ktkt", title);
                        CLog.e("ktkt", image);
                        // Sharing needs a video url, a title and a picture; if any of them is
                        // empty the click is dropped without a message.
                        if (!StringUtils.isNotEmpty(url)) {
                            return;
                        }
                        if (!StringUtils.isNotEmpty(title)) {
                            return;
                        }
                        if (!StringUtils.isNotEmpty(image)) {
                            return;
                        }
                        shareDialog.show(url, title, getString(R.string.share_weike), image);
                        break;
                }
            }
        });
    }

    /**
     * Confirmation shown on mobile data: the first button dismisses it and plays the tapped item's
     * view, the second only dismisses it.
     */
    public void showDialog(final View view) {
        sampleDialog = new SampleDialog(this, getString(R.string.notwifi),
                getString(R.string.againplay), getString(R.string.cencel),
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        sampleDialog.dismiss();
                        weiKeAdapter.play(view);
                    }
                }, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sampleDialog.dismiss();
            }
        });
        sampleDialog.show();
    }

    @Override
    public void stopRefresh() {
        swipeLayoutWeike.setRefreshing(false);
    }

    @Override
    public void notifyAdapter() {
        // Ends the load-more indicator before the refresh so the adapter can request the next page
        // again.
        if (weiKeAdapter != null) {
            weiKeAdapter.loadMoreComplete();
            weiKeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void stopLoadMore(boolean isEnd) {
        if (weiKeAdapter != null) {
            // isEnd means there are no more pages: loadMoreEnd(false) shows the end state,
            // otherwise loadMoreFail lets the user retry.
            if (isEnd) {
                weiKeAdapter.loadMoreEnd(false);
            } else {
                weiKeAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        mPresenter.onSensorChanged(event);
    }

    @Override
    public void setRequestedOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public boolean isPortrait() {
        // Any orientation other than landscape, including undefined, counts as portrait.
        return getApplicationContext().getResources()
                .getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }


    /**
     * Sends the player error code to alertHandler; the message is dropped if initAlertHandler
     * hasn't run or onDestroy has already cleared the handler.
     */
    public void alertHandlerTodo(int code) {
        Message message = new Message();
        message.what = code;
        if (alertHandler != null) {
            alertHandler.sendMessage(message);
        }
    }

    /*事件处理*/
    public void initAlertHandler() {
        alertHandler = new Handler() {
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            };
            AlertDialog.Builder builder;

            @Override
            public void handleMessage(Message msg) {
                String message = "";
                boolean unknowException = false;
                // INVALID_REQUEST and PROCESS_FAIL get a dialog whose two buttons both finish the
                // activity; NETWORK_ERROR returns early with no dialog, and any other code only
                // falls through to super.
                if (ErrorCode.INVALID_REQUEST.Value() == (msg.what)) {
                    message = "该条视频不存在!";
                } else if (ErrorCode.NETWORK_ERROR.Value() == (msg.what)) {
                    return;
                } else if (ErrorCode.PROCESS_FAIL.Value() == (msg.what)) {
                    message = "无法播放此视频，请检查帐户信息";
                } else {
                    unknowException = true;
                }
                if (!unknowException) {
                    sampleDialog = new SampleDialog(WeiKeActivity.this, message, getString(R.string.sure), getString(R.string.quit), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                    sampleDialog.show();
                }

                super.handleMessage(msg);
            }
        };
    }

    public void goToFullScreenActivity() {
        // The flag must be set before the new activity starts, because this activity's onPause
        // runs right after and checks it.
        isAtartToFull = true;
        stopUpDatePregress();
        Intent intent = new Intent(this, FullScreenActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Return from full screen: restart progress updates, leave full-screen window mode, force
        // portrait and resume the adapter.
        if (isAtartToFull) {
            isAtartToFull = false;
            mPresenter.countdown();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            weiKeAdapter.onResumeTodo();
        } else if (weiKeAdapter != null) {
            stopUpDatePregress();
            weiKeAdapter.onResumeTodo();
            mPresenter.registerListener(weiKeAdapter);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // When leaving for full screen the adapter's onPauseTodo is skipped and progress updates
        // keep running.
        if (!isAtartToFull && weiKeAdapter != null) {
            stopUpDatePregress();
            weiKeAdapter.onPauseTodo();
        }
        super.onPause();
    }

    public RelativeLayout.LayoutParams getScreenSizeParams(int hight) {
        return mPresenter.getScreenSizeParams(hight);
    }

    @Override
    public WindowManager getWindowManager() {
        return (WindowManager) this.getSystemService(this.WINDOW_SERVICE);
    }

    @Override
    public void setFlag(boolean isStrongBuffer) {

    }

    @Override
    public void upDateProgress() {
        weiKeAdapter.playerHandlerTodo();
    }

    /**
     * Restarts the 5000 ms hide timer; removing the pending runnable first means repeated taps
     * postpone the hiding instead of stacking several hides.
     */
    public void removeCallbacks() {
        if (playerHandler != null) {
            playerHandler.removeCallbacks(hidePlayRunnable);
            playerHandler.postDelayed(hidePlayRunnable, 5000);
        }
    }

    /**
     * Schedules a hide without cancelling one already pending, so two calls give two hide runs.
     */
    public void postDelayed() {
        if (playerHandler != null) {
            playerHandler.postDelayed(hidePlayRunnable, 5000);
        }
    }

    @Override
    protected void onDestroy() {
        stopUpDatePregress();
        if (playerHandler != null) {
            // Handlers are cleared and nulled so delayed runnables and error messages can't reach
            // the destroyed activity; removeCallbacks, postDelayed and alertHandlerTodo then do
            // nothing.
            playerHandler.removeCallbacksAndMessages(null);
            playerHandler = null;
        }
        if (alertHandler != null) {
            alertHandler.removeCallbacksAndMessages(null);
            alertHandler = null;
        }
        if (null != weiKeAdapter) {
            if (null != dialog) {
                dialog.dismiss();
            }
        }
        // The player is a static field on WeiKeAdapter, so it outlives the adapter instance; it is
        // stopped, released and nulled here so a later screen starts without it.
        if (WeiKeAdapter.player != null) {
            WeiKeAdapter.player.stop();
            WeiKeAdapter.player.release();
            WeiKeAdapter.player = null;
        }
        super.onDestroy();
    }

    public void countdown() {
        // Progress updates start only when the shared player exists.
        if (weiKeAdapter.player != null) {
            mPresenter.countdown();
        }
    }

    @Override
    public void onBackPressed() {
        if (isPortrait()) {
            super.onBackPressed();
        } else {
            // In landscape, back restores the top bar and forces portrait instead of closing the
            // screen.
            topBar.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    @Override
    protected void onStop() {
        if (weiKeAdapter != null) {
            // Stops orientation sensing while the screen is not visible; onResume registers it
            // again.
            mPresenter.sensorManagerUnregisterListener(weiKeAdapter);
        }
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        weiKeAdapter.onConfigurationChanged(newConfig);
    }

    public void stopUpDatePregress() {
        // Progress updates are a presenter subscription; unsubscribing stops them, and countdown
        // starts them again.
        mPresenter.unsubscribe();
    }


    public void startUpDateProgress() {
        mPresenter.countdown();
    }

    public void statisticTimes(String vid) {
        mPresenter.statisticTimes(vid);
    }
}
