/*
 * Renders chat messages as list rows, picking a layout from each message's reply type (text,
 * picture, voice, system text, system red packet) and from whether the current user sent it. One
 * MediaPlayer is shared by all voice rows. Tapping a voice row plays a cached file from external
 * storage, or downloads the file on a background thread and passes the local path to myHandler,
 * which plays it. Picture rows open a full-screen viewer, red-packet rows ask the server to open a
 * packet, and avatar taps open teacher or fan profile screens.
 */
package com.belvezo.answer.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvezo.answer.R;
import com.belvezo.answer.activity.chat.ImageViewShowActivity;
import com.belvezo.answer.activity.teacher.FansInfoActivity;
import com.belvezo.answer.activity.teacher.TeacherInfoActivity;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.model.chat.Chat;
import com.belvezo.answer.model.type.TopicBunsStates;
import com.belvezo.answer.utils.FileUtils;
import com.belvezo.answer.utils.HttpForRequest;
import com.belvezo.answer.utils.ImageLoaderUtil;
import com.belvezo.answer.utils.SpeakerUtils;
import com.belvezo.answer.utils.Utils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatAdapter extends BaseAdapter {
	private static final String TAG = ChatAdapter.class.getSimpleName();
	/**
	 * Bundle key under which the download thread passes the local file path to myHandler.
	 */
	private static final String MUSICURL = "musicUrl";
	/**
	 * Suffix appended to the seconds count shown in voice rows.
	 */
	private static final String SECODE = "\uff02";
	/**
	 * Voice durations shorter than this many milliseconds are raised to it in durationToWidth, so
	 * 2000 ms sets the narrowest voice bubble.
	 */
	private static final long MIN_DURATION = 2000;
	/**
	 * Message.what value the download thread sends once a voice file has been written.
	 */
	private static final int FILE_DOWN_FINISH = 20001;
	private List<Chat> dataChats;
	private ImageLoader mImageLoader;
	private Context mContext;
	/**
	 * The topic id is sent with the open-red-packet request.
	 */
	private String topic_id;
	/**
	 * Messages whose sender equals this id use the right-hand layouts; all others use the
	 * left-hand ones.
	 */
	private int user_id;
	/**
	 * Compared with a TopicBunsStates ordinal to decide whether a red-packet tap calls the server.
	 */
	private int buns_states;
	/**
	 * teach_id and author_id decide which profile screen an avatar tap opens.
	 */
	private Integer teach_id;
	private Integer author_id;
	private LayoutInflater mInflater;
	private DisplayImageOptions default_pic;
	// 音乐播放器
	private MediaPlayer mMediaPlayer = new MediaPlayer();
	// 文件工具
	private FileUtils fileUtils;
	// SD卡根路径
	private String SDPATH;
	/**
	 * Set just before a download thread starts and cleared by that thread when its write returns,
	 * so taps on voice rows do nothing while a download runs.
	 */
	private boolean isDownMusic = false;
	private View parent;

	public ChatAdapter(Context mContext, List<Chat> coll, int user_id,
			View parent, int buns_states, String topic_id, Integer teach_id,
			Integer author_id) {
		this.mContext = mContext;
		this.dataChats = coll;
		this.user_id = user_id;
		this.parent = parent;
		this.buns_states = buns_states;
		this.topic_id = topic_id;
		this.teach_id = teach_id;
		this.author_id = author_id;
		mInflater = LayoutInflater.from(mContext);
		mImageLoader = ImageLoader.getInstance();
		default_pic = ImageLoaderUtil
				.getListOptions(R.drawable.rooms_third_common_head_portrait);
		fileUtils = new FileUtils();
		SDPATH = Environment.getExternalStorageDirectory().toString();
		// 播放器完成事件监听
		mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer arg0) {
				try {
					mMediaPlayer.reset();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// 播放器异常监听
		mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
				try {
					mMediaPlayer.reset();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Returning false makes MediaPlayer also call the completion listener after an
				// error.
				return false;
			}
		});
	}

	public int getCount() {
		return dataChats.size();
	}

	@Override
	public Chat getItem(int position) {
		return dataChats.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		final Chat data = getItem(position);
		int reply_type = data.getReply_type();
		ViewHolder viewHolder = new ViewHolder();
		switch (reply_type) {
		case 0:// 文本
			if (user_id == data.getUser_id()) {
				view = ViewGroup.inflate(mContext,
						R.layout.chatting_item_msg_text_right, null);
			} else {
				view = ViewGroup.inflate(mContext,
						R.layout.chatting_item_msg_text_left, null);
			}
			viewHolder.chat_content = view.findViewById(R.id.chat_content);
			((TextView) viewHolder.chat_content).setText(data.getReply_content());
			viewHolder.iv_userhead = (ImageView) view
					.findViewById(R.id.iv_userhead);
			mImageLoader.displayImage(data.getUser_pic(),
					viewHolder.iv_userhead, default_pic);
			break;
		case 1:// 图片
			if (user_id == data.getUser_id()) {
				view = ViewGroup.inflate(mContext,
						R.layout.chatting_item_msg_pic_right, null);
			} else {
				view = ViewGroup.inflate(mContext,
						R.layout.chatting_item_msg_pic_left, null);
			}
			viewHolder.chat_content = view.findViewById(R.id.chat_content);
			mImageLoader.displayImage(data.getReply_content(),
					(ImageView) viewHolder.chat_content, default_pic);
			viewHolder.chat_content.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(mContext,
							ImageViewShowActivity.class);
					// The viewer receives the picture URL, which is the message's reply content,
					// under "pic_url".
					intent.putExtra("pic_url", data.getReply_content());
					mContext.startActivity(intent);
				}
			});
			viewHolder.iv_userhead = (ImageView) view
					.findViewById(R.id.iv_userhead);
			mImageLoader.displayImage(data.getUser_pic(),
					viewHolder.iv_userhead, default_pic);
			break;
		case 2:// 声音
			if (user_id == data.getUser_id()) {
				view = ViewGroup.inflate(mContext,
						R.layout.chatting_item_msg_voice_right, null);
			} else {
				view = ViewGroup.inflate(mContext,
						R.layout.chatting_item_msg_voice_left, null);
			}
			viewHolder.chat_content = view.findViewById(R.id.chat_content);
			viewHolder.tv_time = (TextView) view.findViewById(R.id.tv_time);
			viewHolder.tv_time.setText(msTos(data.getDuration()) + SECODE);
			// The bubble width grows with the duration (see durationToWidth). The height of -2 is
			// WRAP_CONTENT.
			int vwidth = durationToWidth(data.getDuration());
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(vwidth, -2);
			viewHolder.chat_content.setLayoutParams(p);
			View.OnClickListener soundClick = new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Lookup order: the sender's own recording by its original file name, then a
					// cached copy named after the last segment of the reply URL, and finally a
					// download.
					if (!isDownMusic) {
						SpeakerUtils.OpenSpeaker(mContext);
						String fString = SDPATH + "/kuaiDa/temp" + "/"
								+ data.getOriginal_file_name();
						if (user_id == data.getUser_id() && fString != null
								&& fileUtils.isFileExist(fString)) {
							playMusic(fString);
						} else {
							fString = SDPATH + "/kuaiDa/temp" + "/"
									+ getFileName(data.getReply_content());
							if (fString != null && fileUtils.isFileExist(fString)) {
								playMusic(fString);
							} else {
								if (!isDownMusic) {
									isDownMusic = true;
									new Thread() {
										@Override
										public void run() {
											File f = fileUtils
													.write2SDFromInput(SDPATH
															+ "/kuaiDa/temp",
															data.getReply_content());
											// Cleared whether or not the write succeeded. When the
											// file is null, no message is sent and nothing plays.
											isDownMusic = false;
											if (f != null) {
												Message message = new Message();
												message.what = FILE_DOWN_FINISH;
												Bundle b = new Bundle();
												// Rebuilds the same path the click handler checks,
												// so a later tap finds the cached file and plays it
												// without downloading again.
												b.putString(MUSICURL, SDPATH
														+ "/kuaiDa/temp/"
														+ getFileName(data.getReply_content()));
												message.setData(b);
												// Playback is handed to myHandler, so it runs on the
												// handler's thread, not on this download thread.
												myHandler.sendMessage(message);
											}
										}
									}.start();
								}
							}
						}
					}
				}
			};
			// The bubble and the small sound icon share one listener, so a tap on either one
			// starts playback.
			view.findViewById(R.id.ll_chatcontent).setOnClickListener(
					soundClick);
			view.findViewById(R.id.iv_small_sound).setOnClickListener(
					soundClick);
			viewHolder.iv_userhead = (ImageView) view
					.findViewById(R.id.iv_userhead);
			mImageLoader.displayImage(data.getUser_pic(),
					viewHolder.iv_userhead, default_pic);
			break;
		case 3:// 系统消息
			view = ViewGroup.inflate(mContext,
					R.layout.chatting_item_msg_sys_text_left, null);
			viewHolder.chat_content = view.findViewById(R.id.chat_content);
			((TextView) viewHolder.chat_content).setText(data.getReply_content());
			break;
		case 4:// 系统红包
			view = ViewGroup.inflate(mContext,
					R.layout.chatting_item_msg_sys_redpacked_left, null);
			viewHolder.chat_content = view.findViewById(R.id.chat_content);
			mImageLoader.displayImage(data.getReply_content(),
					(ImageView) viewHolder.chat_content, default_pic);
			viewHolder.chat_content.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// A tap calls the server only while the topic's red-packet state equals this
					// ordinal. In any other state, taps are ignored.
					if (TopicBunsStates.未开启红包.ordinal() == buns_states) {
						HttpForRequest.openRed(AnchorApplication.getInstance()
								.getUserInfo().getAccess_token(), topic_id,
								new RequestCallBack<String>() {
									@Override
									public void onSuccess(
											ResponseInfo<String> arg0) {
										try {
											JSONObject jsonObject = new JSONObject(
													arg0.result);
											int code = jsonObject
													.getInt("code");
											// Code 1 carries a nested "data" JSON with money and
											// template, which are passed to showLottery. Code
											// 40002 is ignored silently, and any other code is
											// shown in a toast.
											if (code == 1) {
												JSONObject dataJson = new JSONObject(jsonObject.getString("data"));
												double money = dataJson.getDouble("money");
												int template = dataJson.getInt("template");
												AnchorApplication.getInstance().showLottery(mContext, template, money + "");
											} else if (code != 40002) {
												Utils.LongToast(mContext,
														"返回信息错误!错误码:" + code);
											}
										} catch (JSONException e) {
											e.printStackTrace();
										}
									}

									@Override
									public void onFailure(HttpException arg0,
											String arg1) {
										Utils.LongToast(mContext, "连接服务端失败!");
									}
								});
					}
				}
			});
			break;
		}

		// Only text, picture and voice rows set an avatar. System rows leave it null and skip
		// this.
		if (viewHolder.iv_userhead != null) {
			viewHolder.iv_userhead.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The boxed sender id is compared with equals against the teacher and author
					// ids. Avatars of other senders do nothing when tapped.
					if (data.getUser_id() != null) {
						if (data.getUser_id().equals(teach_id)) {
							Intent intent = new Intent(mContext,
									TeacherInfoActivity.class);
							intent.putExtra("teacher_id", data.getUser_id());
							mContext.startActivity(intent);
						} else if (data.getUser_id().equals(author_id)) {
							Intent intent = new Intent(mContext,
									FansInfoActivity.class);
							intent.putExtra("user_id", data.getUser_id());
							mContext.startActivity(intent);
						}
					}
				}
			});
		}

		return view;
	}

	/**
	 * 计算控件宽度
	 */
	private int durationToWidth(long duration) {
		float density;
		int finalDimens;
		// Example: 5300 ms gives 5300/100 = 53, capped at 100 (reached from 10000 ms). At density
		// 2.0 that is 106 px, and anything under 2000 ms gives 20 × 2.0 = 40 px.
		duration = (duration < MIN_DURATION ? MIN_DURATION : duration);
		long l = duration / 100;
		long ld = new BigDecimal(String.valueOf(l)).setScale(0,
				BigDecimal.ROUND_HALF_UP).longValue();
		ld = ld > 100 ? 100 : ld;
		density = mContext.getResources().getDisplayMetrics().density;
		finalDimens = (int) (ld * density);
		return finalDimens;
	}

	/**
	 * 毫秒转换成秒
	 */
	private int msTos(long duration) {
		// Integer division truncates: 2500 ms shows 2, and any value under 1000 ms, including 0 or
		// negatives, shows 1.
		int second = (int) Math.floor(duration / 1000);
		if (second <= 0) {
			second = 1;
		}
		return second;
	}

	/**
	 * Stops any current clip, then resets, sets the source, prepares synchronously and starts. The
	 * prepare call blocks the calling thread until the file is ready.
	 */
	protected void playMusic(String name) {
		try {
			if (mMediaPlayer == null) {
				mMediaPlayer = new MediaPlayer();
			}
			if (mMediaPlayer.isPlaying()) {
				mMediaPlayer.stop();
			}
			mMediaPlayer.reset();
			mMediaPlayer.setDataSource(name);
			mMediaPlayer.prepare();
			mMediaPlayer.start();
		} catch (Exception e) {
			// A failed source or prepare leaves the player reset and idle, ready for the next
			// call.
			mMediaPlayer.reset();
			e.printStackTrace();
		}
	}

	/**
	 * Returns the text after the last "/", for example "dir/sub/clip.amr" gives "clip.amr". A
	 * string without "/" is returned whole, and null gives null.
	 */
	public String getFileName(String file) {
		String string = null;
		if (file != null) {
			// 最后一个分隔符的位置
			int tempStart = file.lastIndexOf("/");
			string = file.substring(tempStart + 1, file.length());
		}
		return string;
	}

	/**
	 * A Handler built with no Looper argument is bound to the thread that creates the adapter, so
	 * download-finished messages are handled there.
	 */
	Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case FILE_DOWN_FINISH:
				String musicUrl = null;
				Bundle data = msg.getData();
				musicUrl = data.getString(MUSICURL);
				playMusic(musicUrl);
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Only text, picture and voice rows fill all the fields they use. tv_time is set only for
	 * voice rows.
	 */
	static class ViewHolder {
		public ImageView iv_userhead;
		public View chat_content;
		public TextView tv_time;
	}
}
