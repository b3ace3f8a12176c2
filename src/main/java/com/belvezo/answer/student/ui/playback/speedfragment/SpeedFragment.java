/*
 * Lists four replay speeds and applies the tapped one to the VODPlayer given by the host,
 * highlighting the current speed. initInject builds the fragment's own component to get the
 * presenter. initEventAndData builds the list and a touch listener. On a tap, the player is asked
 * to change speed only if the choice differs from currentPs, and then the host activity's
 * onBackPressed runs. currentPs changes only in the player's success callback, so a failed change
 * keeps the old speed recorded.
 */
package com.belvezo.answer.student.ui.playback.speedfragment;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.gensee.media.PlaySpeed;
import com.gensee.media.VODPlayer;
import com.gensee.taskret.OnTaskRet;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.BaseFragment;
import com.belvezo.answer.student.di.module.FragmentModule;
import com.belvezo.answer.student.modelbean.PlaySpeedBean;
import com.belvezo.answer.student.ui.playback.PlayBackActivity;

import java.util.ArrayList;
import java.util.List;

public class SpeedFragment extends BaseFragment<SpeedPresenter> implements SpeedContract.View {
    private SpeedComponent speedComponent;

    @BindView(R.id.playback_speed_rcv)
    RecyclerView playbackSpeedRcv;
    private VODPlayer mVodPlayer;
    private SpeedAdapter speedAdapter;
    /**
     * Starts at normal speed; the adapter compares each row with this value to choose the
     * highlight colour.
     */
    private PlaySpeed currentPs = PlaySpeed.SPEED_NORMAL;

    @Override
    protected void initInject() {
        // Both the AppComponent and the FragmentModule must be set here, or build throws
        // IllegalStateException.
        speedComponent = DaggerSpeedComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .speedMoudle(new SpeedMoudle(this))
                .build();
        speedComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_playback_speed;
    }

    @Override
    protected void rxbus() {

    }

    @Override
    public void loading(boolean visibilityOrGone) {

    }

    /**
     * May be called before or after the list exists; the refresh runs only once the adapter is
     * built, and while the player is null a tap only triggers the back handling.
     */
    public void setVodPlayer(VODPlayer mVodPlayer) {
        this.mVodPlayer = mVodPlayer;
        if (speedAdapter != null) {
            speedAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void initEventAndData() {
        playbackSpeedRcv.setLayoutManager(new LinearLayoutManager(mContext));
        List<PlaySpeedBean> datas = new ArrayList<>();
        PlaySpeedBean playSpeedBean0 = new PlaySpeedBean("正常", PlaySpeed.SPEED_NORMAL);
        PlaySpeedBean playSpeedBean1 = new PlaySpeedBean("1.25倍", PlaySpeed.SPEED_125);
        PlaySpeedBean playSpeedBean2 = new PlaySpeedBean("1.5倍", PlaySpeed.SPEED_150);
        PlaySpeedBean playSpeedBean3 = new PlaySpeedBean("2倍", PlaySpeed.SPEED_200);
        datas.add(playSpeedBean0);
        datas.add(playSpeedBean1);
        datas.add(playSpeedBean2);
        datas.add(playSpeedBean3);
        speedAdapter = new SpeedAdapter(R.layout.item_choose_speed, datas);
        playbackSpeedRcv.setAdapter(speedAdapter);
        playbackSpeedRcv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(final BaseQuickAdapter baseAdapter, View view, int position) {
                // The bean is final so the callback below can still read it after this method has
                // returned.
                final PlaySpeedBean bean = (PlaySpeedBean) baseAdapter.getData().get(position);
                if (mVodPlayer != null) {
                    // Tapping the speed already in use skips the player call entirely.
                    if (bean.getPs() != currentPs) {
                        mVodPlayer.setSpeed(bean.getPs(), new OnTaskRet() {
                            @Override
                            public void onTaskRet(boolean success, int i, String s) {
                                if (success) {
                                    LogUtil.e("loglog", "设置成功");
                                    // Set in the callback, not before the request, so currentPs
                                    // only ever holds speeds the player has confirmed.
                                    currentPs = bean.getPs();
                                } else {
                                    LogUtil.e("loglog", "设置失败");
                                }
                            }
                        });
                    }
                }
                ((PlayBackActivity) getActivity()).onBackPressed();
            }
        });
    }

    /**
     * An inner class, so convert can read the fragment's currentPs directly.
     */
    class SpeedAdapter extends BaseQuickAdapter<PlaySpeedBean, BaseViewHolder> {

        public SpeedAdapter(@LayoutRes int layoutResId, @Nullable List<PlaySpeedBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, PlaySpeedBean playSpeedBean) {
            holder.setText(R.id.item_speed_tv, playSpeedBean.getContent());
            // Compares the numeric speed values rather than the enum references.
            if (currentPs.getValue() == playSpeedBean.getPs().getValue()) {
                holder.setTextColor(R.id.item_speed_tv, ContextCompat.getColor(mContext, R.color.item_speed_h));
            } else {
                holder.setTextColor(R.id.item_speed_tv, Color.WHITE);
            }
        }
    }
}
