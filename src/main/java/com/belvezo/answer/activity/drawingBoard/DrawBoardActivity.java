/*
 * Runs a shared whiteboard with one peer, PersonId, on up to five DrawFragment pages in a pager.
 * Messages from the peer arrive as broadcasts: strokes, pictures, new pages, screen size and exit.
 * Each one is applied to the page given by its "pageindex". Outgoing fitscreen, takepic and cencel
 * messages go through the application's SocketHelper. The page count and current page are copied
 * into AnchorApplication so a recreated activity rebuilds the same pages. fitScreen picks page
 * sizes and XYRate, the scale applied to the peer's coordinates on every replayed stroke.
 */
package com.belvezo.answer.activity.drawingBoard;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.belvezo.answer.R;
import com.belvezo.answer.activity.DrawBoardPhotoBase;
import com.belvezo.answer.adapter.FragmentViewPagerAdapter;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.audio.AudioHelper;
import com.belvezo.answer.fragment.reg.DrawFragment;
import com.belvezo.answer.model.ComfirmMessage;
import com.belvezo.answer.model.DrawMsg;
import com.belvezo.answer.model.MessageBase;
import com.belvezo.answer.model.TakePicMessage;
import com.belvezo.answer.photo.CropParams;
import com.belvezo.answer.service.SocketHelper;
import com.belvezo.answer.service.UploadService;
import com.belvezo.answer.utils.HttpForRequest;
import com.belvezo.answer.utils.JsonUtils;
import com.belvezo.answer.utils.SpeakerUtils;
import com.belvezo.answer.utils.Utils;
import com.belvezo.answer.utils.reboud.AfterListener;
import com.belvezo.answer.widget.ViewPagerCompat;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DrawBoardActivity extends DrawBoardPhotoBase {
	public static final String TAG = "DrawBoardActivity";
	private LayoutInflater mInflater;
	private List<View> mListViews;
	private ViewPagerCompat awesomePager;

	/**
	 * Id of the peer, read from the "PersonId" extra; every outgoing message is addressed to it
	 * alone.
	 */
	public int PersonId = 0;
	CropParams mCropParams = new CropParams();
	/**
	 * Index of the page in view; prev, next and outgoing pictures use it, and it is copied into
	 * AnchorApplication on each change.
	 */
	public int ShowIndex = 0;
	private Context cxt;
	public List<DrawFragment> fragments = new ArrayList<DrawFragment>();
	private FragmentViewPagerAdapter adpter = null;
	AudioHelper audiolive = null;
	private boolean isfit = false;
	private long disconnectTime = 0;
	private boolean isfirstcolsed = true;// 是否是第一次断开

	SocketHelper sh = AnchorApplication.getInstance().GetSocketHelper();

	/**
	 * This device's board size, set only by SendFitScreenMsg; fitScreen reads it, so that call
	 * must come first.
	 */
	public float MyDrawBoardWidth = 0;
	public float MyDrawBoardHeight = 0;
	public float OtherDrawBoardWidth = 0;
	public float OtherDrawBoardHeight = 0;
	/**
	 * Scale from the peer's coordinates to this board, set by fitScreen; it stays 0 until the
	 * first fit.
	 */
	public float XYRate = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drawboard);
		cxt = this;
		AnchorApplication app = AnchorApplication.getInstance();
		// On recreation, the page count saved in AnchorApplication is rebuilt; a fresh start
		// clears the shared action map and begins with one page.
		if (savedInstanceState != null) {
			int fragmentCount = app.getDrawboardFragmentCount();
			for (int i = 0; i < fragmentCount; i++) {
				// adpter is still null here, so addPage skips notifyDataSetChanged; the adapter
				// below is built over the filled list.
				addPage();
				Utils.showLog("devlog", "--savedInstanceState----addPage" + i);
			}
			ShowIndex = app.getDrawboardShowIndex();

		} else {
			app.getActionMaps().clear();
			addPage();

		}
		mListViews = new ArrayList<View>();
		mInflater = getLayoutInflater();

		awesomePager = (ViewPagerCompat) findViewById(R.id.awesomepager);
		// With at most five pages, a limit of five keeps every page attached, so drawings on pages
		// out of view are not torn down.
		awesomePager.setOffscreenPageLimit(5);
		adpter = new FragmentViewPagerAdapter(getSupportFragmentManager(),
				awesomePager, fragments);
		adpter.setOnExtraPageChangeListener(new FragmentViewPagerAdapter.OnExtraPageChangeListener() {
			@Override
			public void onExtraPageSelected(int i) {
				System.out.println("Extra...i: " + i);
			}
		});
		awesomePager.setAdapter(adpter);
		PersonId = getIntent().getIntExtra("PersonId", 0);
		SpeakerUtils.OpenSpeaker(this);

		Utils.showLog("devlog", "------OnCreate");
	}

	@Override
	protected void onResume() {
		// Each receiver registered here is unregistered in onPause; the two lists must stay
		// paired, since Android throws when a receiver is unregistered twice or never registered.
		IntentFilter filter = new IntentFilter("drawingBoard");
		filter.setPriority(20);
		registerReceiver(myReceiver, filter);
		IntentFilter socinf = new IntentFilter("socket_reconnected");
		socinf.setPriority(20);
		registerReceiver(SocketReceiver, socinf);

		IntentFilter socdisinf = new IntentFilter("socket_disconnected");
		socdisinf.setPriority(20);
		registerReceiver(SocketDisConnectReceiver, socdisinf);

		IntentFilter delayMsgInf = new IntentFilter("fitscreen_stick");
		registerReceiver(DelayMsgReceiver, delayMsgInf);

		Utils.showLog("devlog", "------onResume");
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
		isfirstcolsed = false;
		unregisterReceiver(myReceiver);
		unregisterReceiver(SocketReceiver);
		unregisterReceiver(SocketDisConnectReceiver);
		unregisterReceiver(DelayMsgReceiver);
		Utils.showLog("devlog", "------onPause");
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Ends the call and turns off the speaker that onCreate turned on.
		EMChatManager.getInstance().endCall();
		SpeakerUtils.CloseSpeaker(this);
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		Utils.showLog("devlog", "------onSaveInstanceState");
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		Utils.showLog("devlog", "------onRestoreInstanceState");

	}

	private BroadcastReceiver myReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String msgjson = intent.getStringExtra("messageResult");
			try {
				// The extra holds JSON with "code" and a "data" string; only code 1 is acted on,
				// and its "action" picks the case.
				JSONObject jsonObject = new JSONObject(msgjson);
				int code = jsonObject.getInt("code");
				if (code == 1) {
					JSONObject dataJson = new JSONObject(jsonObject
							.getString("data"));
					String action = dataJson.getString("action");
					switch (action) {
					case "drawing":
						int photoindex = dataJson.getInt("pageindex");
						// A pageindex with no page throws here; the catch below only logs it, so
						// that message is dropped.
						DrawFragment df = fragments.get(photoindex);
						JSONArray points = new JSONArray(dataJson
								.getString("text"));
						for (int i = 0; i < points.length(); i++) {
							DrawMsg dm = (DrawMsg) JsonUtils.jsonToBean(points
									.get(i).toString(), DrawMsg.class);
							// Each point becomes a DrawMsg and is drawn scaled by XYRate, so
							// strokes from a peer with another screen size land in proportion.
							df.mDoodle.DrawAysnc(dm.getPaintType(),
									dm.getActionType(), dm.getX(), dm.getY(),
									dm.getColor(), XYRate);

						}

						break;
					case "takepic":
						int photoindex1 = dataJson.getInt("pageindex");
						DrawFragment dframent = fragments.get(photoindex1);
						dframent.SetImage(dataJson.getString("pic_url"));

						break;
					case "fitscreen":
						int height = dataJson.getInt("screen_height");
						int wight = dataJson.getInt("screen_width");
						fitScreen(height, wight);
						break;
					// This spelling must match the action SendCencelMsg sends.
					case "cencel":
						ShowOtherExitDialog();
						break;
					case "addpage":
						addPage();
						break;

					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	private BroadcastReceiver SocketDisConnectReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Records when the link dropped; getUnReadMsg sends this time to the server.
			disconnectTime = System.currentTimeMillis();
			AlertDialog isExit = new AlertDialog.Builder(
					DrawBoardActivity.this).create();
			// 设置对话框标题
			isExit.setTitle("系统提示");
			// 设置对话框消息
			isExit.setMessage("您断线了，正在尝试重新连接，请您确认网络状况");
			// 添加选择按钮并注册监听
			isExit.setButton2("确定", listener);
			// 显示对话框
			isExit.show();
		}
	};

	public void getUnReadMsg() {
		// Asks the server for missed drawing messages for this user. A failure is ignored. Each
		// returned entry is replayed like a live "drawing" message, but through Draw instead of
		// DrawAysnc.
		HttpForRequest.getUnReadMsg(
				"drawingBoard.drawing",
				Integer.toString(AnchorApplication.getInstance().getUserInfo()
						.get_id()), disconnectTime,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {

					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						try {
							JSONObject jsonObject = new JSONObject(arg0.result);
							int code = jsonObject.getInt("code");
							if (code == 1) {
								JSONArray ja = new JSONArray(jsonObject
										.getString("data"));
								for (int j = 0; j < ja.length(); j++) {
									JSONObject dataJson = new JSONObject(ja
											.get(j).toString());

									int pageindex = dataJson
											.getInt("pageindex");
									DrawFragment df = fragments.get(pageindex);
									JSONArray points = new JSONArray(dataJson
											.getString("text"));
									for (int i = 0; i < points.length(); i++) {
										DrawMsg dm = (DrawMsg) JsonUtils
												.jsonToBean(points.get(i)
														.toString(),
														DrawMsg.class);

										df.mDoodle.Draw(dm.getPaintType(),
												dm.getActionType(), dm.getX(),
												dm.getY(), dm.getColor(),
												XYRate);
									}

								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}

				});

	}

	private BroadcastReceiver SocketReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
		}
	};

	DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
		// 操作
		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			// Only the positive button acts. Order: tell the peer first, then clear the shared
			// action map and picture list, mark the board free and close. A negative button only
			// dismisses.
			case DialogInterface.BUTTON_POSITIVE:
				SendCencelMsg();
				AnchorApplication app = AnchorApplication.getInstance();
				app.getActionMaps().clear();
				app.drawboardImgList.clear();
				app.setIsDrawBoradBusy(false);
				finish();

				break;
			default:
				break;
			}
		}
	};
	DialogInterface.OnClickListener listenerout = new DialogInterface.OnClickListener() {
		// 操作
		@Override
		public void onClick(DialogInterface dialog, int which) {
		}
	};

	private BroadcastReceiver DelayMsgReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Stores the peer's size from the serialized message and fits every page to it.
			ComfirmMessage cmmsg = (ComfirmMessage) intent
					.getSerializableExtra("messageResult");
			OtherDrawBoardHeight = cmmsg.getScreenHeight();
			OtherDrawBoardWidth = cmmsg.getScreenWidth();
			fitScreen(OtherDrawBoardHeight, OtherDrawBoardWidth);
		}
	};

	public void addPage() {
		int maxIndex = fragments.size();
		// Five pages is the cap: with size 5 a toast is shown and nothing is added; with size 2 a
		// page with index 2 is added and the count saved becomes 3.
		if (maxIndex > 4) {
			Toast.makeText(this, "不能再增加页数啦，最多五张", Toast.LENGTH_LONG)
					.show();
			return;
		}
		DrawFragment df1 = new DrawFragment();
		df1.setFragmentIndex(maxIndex);
		fragments.add(df1);
		// Null only while onCreate is still building pages before the adapter exists.
		if (adpter != null)
			adpter.notifyDataSetChanged();
		AnchorApplication.getInstance().setDrawboardFragmentCount(
				maxIndex + 1);

	}

	/**
	 * 发屏幕适配相关信息
	 * 
	 * @param w
	 * @param h
	 */
	public void SendFitScreenMsg(int w, int h) {
		// Saved before sending, because fitScreen needs this board's own size when the peer's size
		// comes back.
		MyDrawBoardWidth = w;
		MyDrawBoardHeight = h;

		ComfirmMessage mb = new ComfirmMessage();
		mb.setAction("fitscreen");
		mb.setCreate_time(System.currentTimeMillis());
		mb.setFrom_user(Integer.toString(AnchorApplication.getInstance()
				.getUserInfo().get_id()));
		mb.setIs_confirm(false);
		mb.setModule("drawingBoard");
		mb.setMsg_id("");
		mb.setText("");
		List<String> userlist = new ArrayList<String>();
		userlist.add(String.valueOf(PersonId));
		mb.setTo_user(userlist);
		mb.setType("drawingBoard.fitscreen");
		mb.setScreenHeight(h);
		mb.setScreenWidth(w);
		SocketHelper sh = AnchorApplication.getInstance().GetSocketHelper();
		// If the bean cannot be turned into JSON, the error is only logged and nothing is sent.
		try {
			JSONObject jo = new JSONObject(JsonUtils.BeanTojson(mb,
					ComfirmMessage.class));

			sh.Send(this, jo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 前一页
	 */
	public void prev() {
		// Index stays within 0 to fragments.size() - 1. The new value is saved in the application
		// before the pager moves.
		if (ShowIndex > 0) {
			ShowIndex--;
			AnchorApplication.getInstance().setDrawboardShowIndex(ShowIndex);
			Utils.showLog("devlog", "------index:" + ShowIndex);

			awesomePager.setCurrentItem(ShowIndex, true);
		}
	}

	/**
	 * 下一页
	 */
	public void next() {

		if ((ShowIndex + 1) < fragments.size()) {
			ShowIndex++;
			AnchorApplication.getInstance().setDrawboardShowIndex(ShowIndex);
			Utils.showLog("devlog", "------index:" + ShowIndex);
			awesomePager.setCurrentItem(ShowIndex, true);
		}
	}

	/**
	 * 拍照
	 */
	public void TakePhoto() {
		// The base class shows the photo options; a chosen picture's path comes back through
		// AfterTakePic.
		super.showOptionsDialog();
	}

	@Override
	public void AfterTakePic(String path) {
		UploadPic(path);

	}

	/**
	 * 计算画板大小，让画板呈现最大的范围
	 */
	public void fitScreen(float fitHeight, float fitWidth) {
		// The board's own size must be set first. While it is 0, width / height gives NaN, the
		// comparisons fail, and pages get height 0 and XYRate 0.
		float width = MyDrawBoardWidth;
		float height = MyDrawBoardHeight;

		OtherDrawBoardWidth = fitWidth;
		OtherDrawBoardHeight = fitHeight;

		// Both outer branches end with the same sizes: the peer's aspect ratio is kept and the
		// board fills one of this device's dimensions. Example: own 1080 wide by 1920 high, peer
		// 800 by 1000. The peer ratio 1.25 is not above 1.78, so height = 1080 * 1000 / 800 =
		// 1350, width = 1080 and XYRate = 1.35.
		if (fitWidth * fitHeight > width * height) {
			LastDrawBoardHeight = (float) height;
			LastDrawBoardWidth = (float) width;
			if (fitHeight / fitWidth > height / width) {
				LastDrawBoardWidth = (float) (height * fitWidth / fitHeight);
				XYRate = height / fitHeight;
			} else {
				LastDrawBoardHeight = (float) (width * fitHeight / fitWidth);
				XYRate = width / fitWidth;
			}
		} else {
			if (fitHeight / fitWidth > height / width) {
				LastDrawBoardHeight = (float) height;
				LastDrawBoardWidth = (float) (height * fitWidth / fitHeight);
				XYRate = height / fitHeight;
			} else {
				LastDrawBoardHeight = (float) (width * fitHeight / fitWidth);
				LastDrawBoardWidth = (float) width;
				XYRate = width / fitWidth;
			}
		}
		// Every page gets the same size, so strokes stay aligned when the user changes page.
		for (int i = 0; i < fragments.size(); i++) {
			DrawFragment df = fragments.get(i);
			df.SetDrawAreaSize(LastDrawBoardHeight, LastDrawBoardWidth);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the exit confirmation; no key event, back or other, is passed to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ShowExitDialog();
		}
		return false;
	}

	public void ShowExitDialog() {
		AlertDialog isExit = new AlertDialog.Builder(this).create();
		// 设置对话框标题
		isExit.setTitle("系统提示");
		// 设置对话框消息
		isExit.setMessage("确定要退出白板吗？");
		// 添加选择按钮并注册监听
		isExit.setButton("确定", listener);
		// setButton2 sets the negative button, which listener ignores, so cancelling only closes
		// the dialog.
		isExit.setButton2("取消", listener);
		// 显示对话框
		isExit.show();

	}

	/**
	 * Shown when the peer leaves. Its one positive button runs the same cleanup as a local exit,
	 * including a cencel message back to the peer.
	 */
	public void ShowOtherExitDialog() {
		AlertDialog isExit = new AlertDialog.Builder(this).create();
		// 设置对话框标题
		isExit.setTitle("系统提示");
		// 设置对话框消息
		isExit.setMessage("对方退出了白板");
		// 添加选择按钮并注册监听
		isExit.setButton("确定", listener);
		// 显示对话框
		isExit.show();

	}

	/**
	 * Sends the one file with method=upload; the result comes back to mHandler.
	 */
	private void UploadPic(String FilePath) {
		ArrayList<File> files = new ArrayList<File>();
		Map<String, String> params = new HashMap<String, String>();
		Map<String, String> tmp = new HashMap<String, String>();
		StringBuffer msg = new StringBuffer();
		files.add(new File(FilePath));
		
		params.put("method", "upload");
		
		UploadService uploadService = new UploadService(mHandler);
		uploadService.uploadFileToServer("http://file.upload-host.example/upload/upload/", params, files, new Bundle());
	}

	private String getFileType(String fileName) {
		return (fileName.substring(fileName.lastIndexOf("."), fileName.length()));
	}

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Only this message code is handled. The reply code is accepted as text "1" or "1.0",
			// and "absolute_url" is read from its "data".
			case 291:
				String data = msg.getData().getString("data");
				Map<?, ?> rMap = JsonUtils.jsonToMap(data);
				String code = rMap.get("code").toString();
				if ("1.0".equals(code) || "1".equals(code)) {
					Map<?, ?> subMap = JsonUtils.jsonToMap(rMap.get("data")
							.toString());

					Toast.makeText(DrawBoardActivity.this, "图片上传成功，将发消息到对方客户端",
							Toast.LENGTH_LONG).show();
					// The picture goes on the page in view. If that page is showing with its
					// camera view ready, the picture is set now. Otherwise a one-shot listener
					// sets it after loading, then removes itself.
					final DrawFragment dfragment = fragments.get(ShowIndex);
					final String fileUrl = subMap.get("absolute_url").toString();
					if (dfragment.isOnShow && dfragment.svCamera != null)
						dfragment.SetImage(fileUrl);

					else {
						dfragment
								.SetAfterLoaderListener(new AfterListener() {

									@Override
									public void AfterLoading() {
										dfragment.SetImage(fileUrl);
										dfragment.SetAfterLoaderListener(null);
									}
								});
					}

					// The peer is told at once, even while the local page is still waiting for its
					// listener.
					SendTakePicMsg(fileUrl);
				} else {
					Toast.makeText(DrawBoardActivity.this, "图片上传失败",
							Toast.LENGTH_LONG).show();
				}

				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	private void SendTakePicMsg(String picUrl) {
		TakePicMessage mb = new TakePicMessage();
		mb.setAction("takepic");
		mb.setCreate_time(System.currentTimeMillis());
		mb.setFrom_user(Integer.toString(AnchorApplication.getInstance()
				.getUserInfo().get_id()));
		mb.setIs_confirm(false);
		mb.setModule("drawingBoard");
		mb.setMsg_id("");
		mb.setText("");
		List<String> userlist = new ArrayList<String>();
		int personid = PersonId;
		userlist.add(Integer.toString(personid));
		mb.setTo_user(userlist);
		mb.setType("drawingBoard.takepic");
		// The page index is sent with the picture, so the peer's "takepic" handler puts it on the
		// same page.
		mb.setPageindex(ShowIndex);
		mb.setPic_url(picUrl);
		SocketHelper sh = AnchorApplication.getInstance().GetSocketHelper();
		try {

			JSONObject jo = new JSONObject(JsonUtils.BeanTojson(mb,
					TakePicMessage.class));

			sh.Send(this, jo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 通知对方用户取消白板
	 */
	public void SendCencelMsg() {
		MessageBase mb = new MessageBase();
		mb.setAction("cencel");
		mb.setCreate_time(System.currentTimeMillis());
		mb.setFrom_user(Integer.toString(AnchorApplication.getInstance()
				.getUserInfo().get_id()));
		mb.setIs_confirm(false);
		mb.setModule("drawingBoard");
		mb.setMsg_id("");
		mb.setText("");
		List<String> userlist = new ArrayList<String>();
		userlist.add(String.valueOf(PersonId));
		mb.setTo_user(userlist);
		mb.setType("drawingBoard.cencel");
		SocketHelper sh = AnchorApplication.getInstance().GetSocketHelper();
		// The bean itself is passed to Send, unlike the other senders, which first turn it into a
		// JSONObject.
		sh.Send(this, mb);

	}

	/**
	 * Turns the EXIF orientation of the file at path into 90, 180 or 270 degrees. Any other
	 * orientation, including flipped ones, or a file that cannot be read gives 0.
	 */
	public static int readPictureDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}
}
