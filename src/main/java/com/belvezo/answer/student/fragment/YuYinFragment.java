/*
 * A fragment showing a pull-to-refresh, paged list of audio topics. The adapter's player is
 * stopped or paused when the playing row scrolls out of view, when the fragment pauses or is
 * destroyed, and when a headset is unplugged. initData registers for ScrollEvent posts and a
 * headset receiver, and onDestroy undoes both, so initData must run first. Refresh and load-more
 * both go through loadData, which sends results to TopicListCallback.
 */
package com.belvezo.answer.student.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.belvezo.answer.adapter.TopicAudioAdapter;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.event.ScrollEvent;
import com.belvezo.answer.fragment.BaseFragment;
import com.belvezo.answer.model.home.TopicsResultNew;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.activity.meirituison.MeirijingcaiListActivity;
import com.belvezo.answer.utils.ApiClient;
import com.belvezo.answer.widget.PullListView;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_yuyin)
public class YuYinFragment  extends BaseFragment implements PullListView.OnLoadMoreListener,
		PullListView.OnRefreshListener{

	@ViewInject(R.id.lv_yuyin_list)
	PullListView listView;
	TopicAudioAdapter adapter;
	Context context;
	List<TopicsResultNew.DataEntity> topicList;
	List<TopicsResultNew.DataEntity> cachedList;
	TopicsResultNew topicsResult;

	
	@ViewInject(R.id.lv_yuyin_gen)
	private LinearLayout genLayout;
	
	int maxPage;
	int pageNo = 1;

	int pageSize = 15;

	private HeadsetPlugReceiver headsetReceiver;
	
	
	@Override
	protected void initData() {
		// This static context must already be set, because the receiver is registered here and
		// unregistered in onDestroy through it.
		context = MeirijingcaiListActivity.context;
		EventBus.getDefault().register(this);
		
		
		registerHeadsetReceiver();
	}

	public void onEventMainThread(ScrollEvent cEvent) {
		Bundle bundle =cEvent.bundle;
		int firstVisiableItem = bundle.getInt("firstVisiableItem");
		int visibleItemCount = bundle.getInt("visibleItemCount");
		if (adapter != null) {
			int hideItem = adapter.getPlayingPosition();
			if (hideItem!=-1) {
				// The playing row counts as visible from firstVisiableItem - 1 to
				// firstVisiableItem + visibleItemCount - 2. With first 5 and count 4 that is rows
				// 4 to 7, so a player at row 3 or 8 is stopped and the adapter is redrawn with no
				// playing row.
				if (hideItem < firstVisiableItem - 1|| hideItem > firstVisiableItem + visibleItemCount - 2) {
					adapter.getPlayer().stop();
					adapter.setPlayingPosition(-1);
					adapter.refreshPlayState();
				}
			}
		}
	}
	
	@Override
	protected void initListeners() {
		listView.setOnRefreshListener(this);
		listView.setOnLoadMoreListener(this);
		genLayout.setOnTouchListener(new GenLayoutTouchListener(this));
	}

	@Override
	public void onDestroy() {
		context.unregisterReceiver(headsetReceiver);
		EventBus.getDefault().unregister(this);
		if (adapter!=null && adapter.getPlayer()!=null) {
			adapter.getPlayer().stop();
		}
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
		
		if (adapter!=null && adapter.getPlayer()!=null) {
			adapter.getPlayer().pause();
		}
		super.onPause();
	}
	
	@Override
	protected void loadData() {
		// Refresh and load-more are ignored while a request is in flight. pageNo is sent as it
		// stands, which is why onRefresh sets it to 1 first.
		if (!loading) {
			loading = true;
			ApiClient.requestTopicList(AnchorApplication.getInstance().getUserInfo().getAccess_token(), 1, pageNo, pageSize, new TopicListCallback(this));
		}
	}

	boolean loading = false;
	@Override
	public void onRefresh() {
		pageNo = 1;
		loadData();
	}

	@Override
	public void onLoadMore() {
		if (pageNo > maxPage) {
		}else {
			listView.enableLoadMore();
			loadData();
		}
	}

	public class HeadsetPlugReceiver extends BroadcastReceiver {
		private static final String TAG = "HeadsetPlugReceiver";

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.hasExtra("state")) {
				// Only state 0 (unplugged) does anything: playback pauses and the list redraws.
				if (intent.getIntExtra("state", 0) == 0) {
					if (adapter!=null && adapter.getPlayer()!=null) {
						adapter.getPlayer().pause();
						adapter.notifyDataSetChanged();
					}
				} else {
					if (intent.getIntExtra("state", 0) == 1) {
						// headset plugged in: nothing to do
					}
				}
			}
		}
	}

	private void registerHeadsetReceiver() {
		headsetReceiver = new HeadsetPlugReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_HEADSET_PLUG);
		context.registerReceiver(headsetReceiver, filter);
	}
}
