/*
 * Serves as the process-wide Application object. onCreate stores a static reference to itself,
 * opens the default SharedPreferences, starts the share, image-loading, chat and analytics SDKs,
 * creates working directories on external storage, and registers receivers for socket-disconnect,
 * socket-check and incoming-call broadcasts. Callers then read and write many flags, bitmap caches
 * and ids held in its fields through plain getters and setters. User info and the word list are
 * also persisted: each is Java-serialized, Base64-encoded and stored as text under a fixed key,
 * then read back when the in-memory copy is null. The persistence helpers use the preferences
 * handle, so they rely on onCreate having run first.
 */
package com.belvezo.answer.application;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.ShareSDK;

import com.easemob.chat.EMCallStateChangeListener;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EMNetworkUnconnectedException;
import com.easemob.exceptions.EMNoActiveCallException;
import com.belvezo.answer.R;
import com.belvezo.answer.activity.chat.ChatActivity;
import com.belvezo.answer.activity.drawingBoard.DrawBoardActivity;
import com.belvezo.answer.model.CheckVersionResult;
import com.belvezo.answer.student.bean.SaveBaseUserInfo;
import com.belvezo.answer.service.SocketHelper;
import com.belvezo.answer.utils.Action;
import com.belvezo.answer.utils.Utils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.update.UmengUpdateAgent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class AnchorApplication extends Application {

	private static final float TARGET_HEAP_UTILIZATION = 0.75f;
	private boolean is_Recharge_Enter_Room = false;
	/**
	 * Static handle assigned at the top of onCreate, so code without a Context can reach the
	 * shared state through getInstance.
	 */
	public static AnchorApplication anchorApplication;
	private boolean anchorIsGuanzhuChange;
	private boolean IsGiftRecord = false;
	private boolean monthIsOpen;
	private boolean roomIsOpen;
	private boolean allIsopen;
	private boolean IsBagGift = false;
	private boolean isFromLiveClose;
	private String acceptNameNick;
	private String gift_num;
	private boolean isHaveNewLookLive;
	private boolean isHaveGuanZhuChange;
	private CheckVersionResult checkResult;
	/**
	 * Default preferences, assigned in onCreate; saveObjectToXml and readObjectFromXml both
	 * dereference it, so the user-info and word-list accessors need onCreate to have run.
	 */
	private SharedPreferences sp;
	private static final String TAG = "AnchorApplication";
	/**
	 * Activities registered through addAct, so that finishAll can finish each of them before the
	 * process is killed.
	 */
	private ArrayList<Activity> actlist = new ArrayList<Activity>();
	/**
	 * In-memory copy of the persisted word list; getWordslist falls back to the stored copy only
	 * while this is null.
	 */
	private ArrayList<String> wordslist;
	/**
	 * In-memory copy of the persisted user record; filled by setUserInfo and by isLogin.
	 */
	private SaveBaseUserInfo userInfo;
	private String gift_Id;

	private int anchor_type;
	public SocketHelper socketHelper;
	private String roomid;
	private boolean isExchanger;

	private boolean isVip, isRecharge;

	/**
	 * Bitmap caches shared across the app and keyed by string. Each setter replaces the whole map
	 * rather than merging into it, so callers holding the old map keep a separate copy.
	 */
	private Map<String, Bitmap> faceBitmaps = new HashMap<String, Bitmap>();
	private Map<String, Bitmap> pngFaceBitmaps = new HashMap<String, Bitmap>();
	private Map<String, Bitmap> giftMaps = new HashMap<String, Bitmap>();
	private Map<String, Bitmap> carBitmaps = new HashMap<String, Bitmap>();

	private int fullscreenWidth = 0;
	private int fullscreenHeight = 0;
	private int otherfullscreenwidth = 0;
	private int otherfullscreenheight = 0;

	private int drawboardFragmentCount = 0;
	private int drawboardShowIndex=0;
	private boolean isBack;
	private boolean isCarChange;
	private boolean isConected = false;
	private int giftCheckPosition;
	private boolean isGuanzhu;
	private DrawBoardActivity dbActivity = null;
	private boolean IsDrawBoradBusy = false;
	
	//socket check
	public boolean IsReceiveCheckMsg = false;
	public boolean IsSocketCheckBusy = false;
	
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before anything else so that getInstance returns this attached instance from
		// any code the SDK initialisations below trigger.
		anchorApplication = this;
		// Must be set before any user-info or word-list access, because both persistence helpers
		// read and write through this handle.
		sp = PreferenceManager.getDefaultSharedPreferences(this);
		ShareSDK.initSDK(this);

		// Sets up the global ImageLoader before any screen can request an image; loading without
		// this configuration is not possible.
		initImageLoader(this);

		// Creates the storage folders that the working directories depend on.
		initDir();
		initHuanXin();

		// TalkingData统计
		TCAgent.init(this);
		// Also routes uncaught exceptions to the analytics agent initialised on the previous line,
		// so init must come first.
		TCAgent.setReportUncaughtExceptions(true);

		// 重新链接监听广播
		IntentFilter socdisinf = new IntentFilter("socket_disconnected");
		// Priority only affects ordered broadcasts: with 20, this receiver runs before receivers
		// of the same action that have a lower priority.
		socdisinf.setPriority(20);
		registerReceiver(myReceiver, socdisinf);
		
		//socket receive register
		IntentFilter socketcheckinf = new IntentFilter("socketcheck");
		socketcheckinf.setPriority(20);
		registerReceiver(SocketCheckReceive, socketcheckinf);
	}

	/**
	 * desc:初始化友盟
	 * 
	 * @param context
	 */
	public void InitUpdateMode(Context context) {
		// With false, the update check is allowed on any network, not only Wi-Fi.
		UmengUpdateAgent.setUpdateOnlyWifi(false); // 目前我们默认在Wi-Fi接入情况下才进行自动提醒。如需要在其他网络环境下进行更新自动提醒，则请添加该行代码
		UmengUpdateAgent.update(context);
		UmengUpdateAgent.forceUpdate(context);
	}
	
	/**
	 * desc:发送Notify
	 * 
	 * @param notify
	 */
	private void sendNotify(String notify) {
		// Builds a sound-playing notification that dismisses itself when tapped, carrying the text
		// both as ticker and as body and as an intent extra.
		NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(R.drawable.logo, notify,
				System.currentTimeMillis());

		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.defaults = Notification.DEFAULT_SOUND;
		Intent intent = new Intent();
		intent.putExtra("notify", notify);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent postNotify = PendingIntent.getActivity(this,
				R.string.app_name, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(this, notify, notify, postNotify);

		// The id is the current millisecond time truncated to int, so successive notifications get
		// different ids and appear side by side instead of replacing each other.
		nm.notify((int) System.currentTimeMillis(), notification);
	}

	/**
	 * desc:重新链接socket
	 */
	public void ReconnectSocket(Context context) {
	}

	/**
	 * Forwards each "socket_disconnected" broadcast to ReconnectSocket, passing along the
	 * receiving Context.
	 */
	private BroadcastReceiver myReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// socket断开后重新链接
			ReconnectSocket(context);
		}
	};

	public void showLottery(Context context, int template, String money) {
	}

	/**
	 * desc:获取socket帮助类
	 * 
	 * @return
	 */
	public SocketHelper GetSocketHelper() {
		// Created on the first call and reused after that; the field is public, so other code can
		// also set or replace it directly.
		if (socketHelper == null) {
			socketHelper = new SocketHelper();
		}
		return socketHelper;
	}

	/**
	 * desc:获取个人主页
	 * 
	 * @return
	 */

	public String getFansUrl() {
		return "";
	}

	/**
	 * desc:获取聊天Activity
	 * 
	 * @return
	 */

	public Class getChatActivity() {
		return ChatActivity.class;
	}

	public void initDir() {
		// File.mkdir creates only one level, so the parent folder must exist before the camera and
		// temp subfolders are made; the order of these three blocks matters.
		File dir = new File(Environment.getExternalStorageDirectory()
				+ "/kuaiDa");
		if (!dir.exists()) {
			dir.mkdir();
		}
		File dir1 = new File(Environment.getExternalStorageDirectory()
				+ "/kuaiDa/camera");
		if (!dir1.exists()) {
			dir1.mkdir();
		}
		File dir2 = new File(Environment.getExternalStorageDirectory()
				+ "/kuaiDa/temp");
		if (!dir2.exists()) {
			dir2.mkdir();
		}
	}
	/**
	 * 初始化环信聊天
	 */
	private void initHuanXin() {

		// 初始化环信SDK
		EMChat.getInstance().init(this);

		// The incoming-call action string comes from the chat manager, so EMChat.init must run
		// before this filter is built.
		IntentFilter callFilter = new IntentFilter(EMChatManager.getInstance()
				.getIncomingCallBroadcastAction());
		registerReceiver(new CallReceiver(), callFilter);
		EMChat.getInstance().setAutoLogin(true);
		// Registers a call-state listener with the chat manager; each state is matched but no case
		// takes any action.
		EMChatManager.getInstance().addVoiceCallStateChangeListener(
				new EMCallStateChangeListener() {
					@Override
					public void onCallStateChanged(CallState callState,
							CallError reason) {
						switch (callState) {

						case CONNECTING: // 正在连接对方

							break;
						case CONNECTED: // 双方已经建立连接

							break;

						case ACCEPTED: // 电话接通成功

							break;
						case DISCONNNECTED: // 电话断了

							break;
						default:
							break;
						}
					}
				});

	}
	
	/**
	 * Returns the instance stored by onCreate; it builds a new object itself only if onCreate has
	 * not yet set the field.
	 */
	public static AnchorApplication getInstance() {
		if (anchorApplication == null) {
			anchorApplication = new AnchorApplication();
		}
		return anchorApplication;
	}
	public boolean isBack() {
		return isBack;
	}

	public void setBack(boolean isBack) {
		this.isBack = isBack;
	}

	/**
	 * Returns the cached list, or else deserializes the stored one. The stored result is not put
	 * back in the field, so each call reads preferences again while the field stays null. Returns
	 * null when nothing readable is stored.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<String> getWordslist() {
		if (wordslist != null) {
			return wordslist;
		} else {
			Object words = readObjectFromXml("wordslist");
			if (words != null)
				return (ArrayList<String>) words;
			else
				return null;
		}
	}

	public Map<String, Bitmap> getFaceBitmaps() {
		return faceBitmaps;
	}

	public void setFaceBitmaps(Map<String, Bitmap> faceBitmaps) {
		this.faceBitmaps = faceBitmaps;
	}

	public boolean isRoomIsOpen() {
		return roomIsOpen;
	}

	public void setRoomIsOpen(boolean roomIsOpen) {
		this.roomIsOpen = roomIsOpen;
	}

	public boolean isMonthIsOpen() {
		return monthIsOpen;
	}

	public void setMonthIsOpen(boolean monthIsOpen) {
		this.monthIsOpen = monthIsOpen;
	}

	public boolean isAllIsopen() {
		return allIsopen;
	}

	public void setAllIsopen(boolean allIsopen) {
		this.allIsopen = allIsopen;
	}

	public Map<String, Bitmap> getGiftMaps() {
		return giftMaps;
	}

	public void setGiftMaps(Map<String, Bitmap> giftMaps) {
		this.giftMaps = giftMaps;
	}

	public Map<String, Bitmap> getCarBitmaps() {
		return carBitmaps;
	}

	public void setCarBitmaps(Map<String, Bitmap> carBitmaps) {
		this.carBitmaps = carBitmaps;
	}

	public boolean getIsGiftRecord() {
		return IsGiftRecord;
	}

	public void setIsGiftRecord(boolean IsGiftRecord) {
		this.IsGiftRecord = IsGiftRecord;
	}

	public boolean getIsBagGift() {
		return IsBagGift;
	}

	public void setIsBagGift(boolean IsBagGift) {
		this.IsBagGift = IsBagGift;
	}

	public boolean isFromLiveClose() {
		return isFromLiveClose;
	}

	public void setFromLiveClose(boolean isFromLiveClose) {
		this.isFromLiveClose = isFromLiveClose;
	}

	public int getGiftCheckPosition() {
		return giftCheckPosition;
	}

	public void setGiftCheckPosition(int giftCheckPosition) {
		this.giftCheckPosition = giftCheckPosition;
	}

	public String getAcceptNickName() {
		return acceptNameNick;
	}

	public void setAcceptNickName(String acceptNameNick) {
		this.acceptNameNick = acceptNameNick;
	}

	public String getGift_num() {
		return gift_num;
	}

	public void setGift_num(String gift_num) {
		this.gift_num = gift_num;
	}

	/**
	 * Updates the memory copy and the stored copy together, so getWordslist returns the same list
	 * after a restart.
	 */
	public void setWordslist(ArrayList<String> wordslist) {
		this.wordslist = wordslist;
		saveObjectToXml("wordslist", wordslist);
	}

	public boolean getRecharge_Enter_Room() {
		return is_Recharge_Enter_Room;
	}

	public void setRecharge_Enter_Room(boolean is_Recharge_Enter_Room) {
		this.is_Recharge_Enter_Room = is_Recharge_Enter_Room;
	}

	public boolean isCarChange() {
		return isCarChange;
	}

	public void setCarChange(boolean isCarChange) {
		this.isCarChange = isCarChange;
	}

	public boolean isVip() {
		return isVip;
	}

	public void setVip(boolean isVip) {
		this.isVip = isVip;
	}

	public boolean getRecharge() {
		return isRecharge;
	}

	public void setRecharge(boolean isRecharge) {
		this.isRecharge = isRecharge;
	}

	public void setRoomId(String roomid) {
		this.roomid = roomid;
	}

	public boolean isExchanger() {
		return isExchanger;
	}

	public void setExchanger(boolean isExchanger) {
		this.isExchanger = isExchanger;
	}

	public Map<String, Bitmap> getPngFaceBitmaps() {
		return pngFaceBitmaps;
	}

	public void setPngFaceBitmaps(Map<String, Bitmap> pngFaceBitmaps) {
		this.pngFaceBitmaps = pngFaceBitmaps;
	}

	public String getRoomId() {
		// Returns the stored room id, which is null if setRoomId was never called.
		return roomid != null ? roomid : null;
	}

	public void setAnchorType(int anchor_type) {
		this.anchor_type = anchor_type;
	}

	public int getAnchorType() {
		return anchor_type;
	}

	public void setGift_Id(String gift_Id) {
		this.gift_Id = gift_Id;
	}

	public String getGift_Id() {
		return gift_Id;
	}

	public boolean isAnchorIsGuanzhuChange() {
		return anchorIsGuanzhuChange;
	}

	public void setAnchorIsGuanzhuChange(boolean anchorIsGuanzhuChange) {
		this.anchorIsGuanzhuChange = anchorIsGuanzhuChange;
	}

	public boolean isGuanzhu() {
		return isGuanzhu;
	}

	public void setGuanzhu(boolean isGuanzhu) {
		this.isGuanzhu = isGuanzhu;
	}

	/**
	 * desc:设置版本信息
	 * 
	 * @param versionInfo
	 */

	public void setVersionInfo(CheckVersionResult versionInfo) {
		checkResult = versionInfo;
	}

	/**
	 * desc:获取版本信息
	 * 
	 * @return
	 */
	public CheckVersionResult getVersionInfo() {
		return checkResult;
	}

	/**
	 * Same lazy scheme as getWordslist: uses the field if set, otherwise deserializes the
	 * "userInfo" key without caching it. Returns null if no record is stored or it can't be read.
	 */
	public SaveBaseUserInfo getUserInfo() {
		if (userInfo != null) {
			return userInfo;
		} else {
			Object infoObject = readObjectFromXml("userInfo");
			if (infoObject != null)
				return (SaveBaseUserInfo) infoObject;
			else
				return null;
		}

	}

	public boolean isLogin() {
		String accessToken = null;
		// Reading through getInstance and assigning the result to userInfo caches the stored
		// record, so later getUserInfo calls skip deserialization.
		if (AnchorApplication.getInstance().getUserInfo() != null) {
			userInfo = AnchorApplication.getInstance()
					.getUserInfo();
			accessToken = userInfo.getAccess_token();
		}
		// A null or empty access token counts as logged out. For example, a saved record whose
		// token is "" still gives false.
		return TextUtils.isEmpty(accessToken) ? false : true;
	}

	
	public int getUserId() {
		SaveBaseUserInfo info = getUserInfo();
		
		// Returns 0 when no user record is available, so callers cannot tell that case apart from
		// a stored id of 0.
		return info == null ? 0 : info.get_id();
	}

	public void setUserInfo(SaveBaseUserInfo userinfo) {
		this.userInfo = userinfo;
		// Passing null also writes to preferences, storing a serialized null, so later reads
		// return null as well.
		saveObjectToXml("userInfo", userinfo);
	}

	/**
	 * Writes the object with Java serialization, Base64-encodes the bytes and commits them
	 * synchronously under the key. The object graph must be Serializable: otherwise writeObject
	 * throws NotSerializableException, an IOException, which is only printed, and nothing is
	 * stored.
	 */
	private void saveObjectToXml(String key, Object object) {
		// 序列化对象并以Base64存入SharedPreferences
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = null;

		try {
			oos = new ObjectOutputStream(baos);
			oos.writeObject(object);
			// Base64 is needed because SharedPreferences stores text, and raw serialized bytes are
			// not valid string content.
			String objectBase64 = new String(Base64.encodeBase64(baos
					.toByteArray()));
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(key, objectBase64);
			editor.commit();
		} catch (IOException e) {
			e.printStackTrace();// 写入异常，打印堆栈
		} finally {
			try {
				baos.close();// 关闭字节流
				if (oos != null) {
					oos.close();// 关闭对象流
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reverses saveObjectToXml. When the key is absent or the stored text can't be deserialized,
	 * the exception is caught and null is returned. The caller casts the result, so a key must
	 * always be read back as the type it was saved with.
	 */
	private Object readObjectFromXml(String key) {
		String objectBase64 = sp.getString(key, "");
		byte[] base64Bytes = Base64.decodeBase64(objectBase64.getBytes());
		ObjectInputStream ois = null;
		ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
		try {
			ois = new ObjectInputStream(bais);// 反序列化取得对象
			return ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				bais.close();// 关闭字节数组对象流
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public boolean isHaveNewLookLive() {
		return isHaveNewLookLive;
	}

	public void setHaveNewLookLive(boolean isHaveNewLookLive) {
		this.isHaveNewLookLive = isHaveNewLookLive;
	}

	public boolean isHaveGuanZhuChange() {
		return isHaveGuanZhuChange;
	}

	public void setHaveGuanZhuChange(boolean isHaveGuanZhuChange) {
		this.isHaveGuanZhuChange = isHaveGuanZhuChange;
	}

	public void addAct(Activity activity) {
		// Only appends; the same activity added twice appears twice, and finishAll skips entries
		// that are already finishing.
		actlist.add(activity);
	}


	/**
	 * desc:终结所有已打开的Activity
	 */

	public void finishAll() {
		// Finishes each tracked activity that is not already finishing, then kills this process by
		// pid. Any code after this call does not run.
		for (Activity act : actlist) {
			if (!act.isFinishing()) {
				act.finish();
			}
		}
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

	/**
	 * 来电广播，收到后直接接听
	 */
	private class CallReceiver extends BroadcastReceiver {

		/**
		 * Answers every incoming call as soon as the broadcast arrives. If the call has already
		 * ended or the network is down, the chat SDK throws one of the two exceptions below, and
		 * it is only printed.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			// 拨打方username
			String from = intent.getStringExtra("from");

			// 呼叫类型 普通电话或者是视频电话
			String type = intent.getStringExtra("type");
			try {
				EMChatManager.getInstance().answerCall();
			} catch (EMNoActiveCallException e) {
				e.printStackTrace();
			} catch (EMNetworkUnconnectedException e) {
				e.printStackTrace();
			}

		}

	}
	
	/**
	 * desc:初始化缓存参数
	 * 
	 * @param context
	 */
	public static void initImageLoader(Context context) { 
		// Cache files go in the app's own cache directory on storage. The cache is unlimited, so
		// it is never trimmed by size.
		File cacheDir = StorageUtils.getOwnCacheDirectory(context,
				"izhubo/cache");
		Log.d("cacheDir", cacheDir.getPath());
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPoolSize(3)//设置线程数
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()//内存中不缓存同一图片的多种尺寸
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.discCache(new UnlimitedDiscCache(cacheDir))//无限制缓存
				.writeDebugLogs()
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}

	public Map<String, List<Action>> getActionMaps() {
		return actionMaps;
	}

	public void setActionMaps(Map<String, List<Action>> actionMaps) {
		this.actionMaps = actionMaps;
	}

	public int getFullscreenWidth() {
		return fullscreenWidth;
	}

	public void setFullscreenWidth(int fullscreenWidth) {
		this.fullscreenWidth = fullscreenWidth;
	}

	public int getFullscreenHeight() {
		return fullscreenHeight;
	}

	public void setFullscreenHeight(int fullscreenHeight) {
		this.fullscreenHeight = fullscreenHeight;
	}

	public int getOtherfullscreenwidth() {
		return otherfullscreenwidth;
	}

	public void setOtherfullscreenwidth(int otherfullscreenwidth) {
		this.otherfullscreenwidth = otherfullscreenwidth;
	}

	public int getOtherfullscreenheight() {
		return otherfullscreenheight;
	}

	public void setOtherfullscreenheight(int otherfullscreenheight) {
		this.otherfullscreenheight = otherfullscreenheight;
	}

	public boolean isConected() {
		return isConected;
	}

	public void setConected(boolean isConected) {
		this.isConected = isConected;
	}

	/**
	 * Action lists keyed by string, replaced as a whole through setActionMaps; declared here but
	 * set up at construction like the other fields.
	 */
	private Map<String, List<Action>> actionMaps = new HashMap<String, List<Action>>();
	public Map<String, String> drawboardImgList = new HashMap<String, String>();

	public DrawBoardActivity getDbActivity() {
		return dbActivity;
	}

	public void setDbActivity(DrawBoardActivity dbActivity) {
		this.dbActivity = dbActivity;
	}

	public int getDrawboardFragmentCount() {
		return drawboardFragmentCount;
	}

	public void setDrawboardFragmentCount(int drawboardFragmentCount) {
		this.drawboardFragmentCount = drawboardFragmentCount;
	}

	public void toLogin(Context mContext) {

	}

	public boolean isRegister() {
		return false;
	}

	/** The main version's first-start flag (welcome screen): true until a log-in has cleared it. */
	public boolean isFirstLaunch() {
		// Reads through SharepreferenceUtil from the "userInfo" preference file and falls back to
		// true when the flag was never stored. The cast to boolean unboxes the result, so the
		// stored value must be a Boolean.
		return (boolean) new com.belvezo.answer.student.utils.SharepreferenceUtil(this, "userInfo", MODE_APPEND)
				.getObject(getString(com.belvezo.answer.student.R.string.isfirst), true);
	}

	public void topicTimeout(String topic_id, Context mContext) {

	}

	public Class topicTimeoutActivity() {
		return null;
	}

	public Class loginActivity() {
		return null;
	}

	public Class userSettingActivity() {
		return null;
	}

	public int getDrawboardShowIndex() {
		return drawboardShowIndex;
	}

	public void setDrawboardShowIndex(int drawboardShowIndex) {
		this.drawboardShowIndex = drawboardShowIndex;
	}
	
	public int getPriv(){
		return -1;
	}

	public boolean isIsDrawBoradBusy() {
		return IsDrawBoradBusy;
	}

	public void setIsDrawBoradBusy(boolean isDrawBoradBusy) {
		// Each change of the busy flag is logged under the "DrawboardInfo" tag, so its sequence
		// can be followed in the log.
		Utils.showLog("DrawboardInfo", "setIsDrawBoradBusy " + isDrawBoradBusy);
		IsDrawBoradBusy = isDrawBoradBusy;
	}
	
	/**
	 *desc:获取微信分享
	 */
	public UMWXHandler getUMWXHandler(Activity  ac){
		return null;
	}
	
	
	//SocketCheck
	private BroadcastReceiver SocketCheckReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        	// Expects JSON such as {"code":1,"data":"{\"action\":\"check\"}"}, which sets
        	// IsReceiveCheckMsg to true. Any code other than 1, and any action other than "check",
        	// leaves the flag unchanged.
        	String msgjson = intent.getStringExtra("messageResult");
            
    		try {
    			// A null extra, malformed JSON or a missing "code", "data" or "action" key all
    			// throw here or below, and the catch block only prints the error.
    			JSONObject jsonObject = new JSONObject(msgjson);
    			int code = jsonObject.getInt("code");
    			if (code == 1) {
    				JSONObject chartObject = new JSONObject(
    						jsonObject.getString("data"));
    				String action = chartObject.getString("action");

    				switch (action) {
    				
    				case "check":
    					// Only ever set to true here; any reset has to be done by the code that
    					// reads this public flag.
    					IsReceiveCheckMsg=true;
    					break;
    					
    				default:
    					break;
    				}
    			}

    		} catch (Exception e) {
    			e.printStackTrace();
    		}
        }
    };
}
