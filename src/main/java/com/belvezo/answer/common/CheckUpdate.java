/*
 * Offers an app update described by a `data` object and installs it. `updata` looks up the APK
 * path saved in preferences: if that file still exists and is named after the offered version,
 * `existDialog` offers to install it; otherwise `Dialog` offers to download it. A confirmed
 * download goes through `download`, which reports progress in a notification, saves the finished
 * file's path for the next check and then opens the installer through `anZhuang`. The `progress`
 * field is written by the download callback and read by `showProgressNotify`, and `version_dialog`
 * is held so both the buttons and the callback can dismiss it.
 */
package com.belvezo.answer.common;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.belvezo.answer.R;
import com.belvezo.answer.model.version.data;
import com.belvezo.answer.utils.SharepreferenceUtil;
import com.belvezo.answer.utils.Utils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

public class CheckUpdate {


	private Context mContext;
	private String apkname;
	private String path;
	private NotificationCompat.Builder mBuilder;
	private NotificationManager notificationManager;
	private Notification notification;
	PendingIntent pendingIntent;
	RemoteViews contentView;
	/**
	 * One fixed id is used for every progress update, so each `notify` replaces the same
	 * notification and `cancel(notifyId)` removes it.
	 */
	int notifyId = 102;
	private SharepreferenceUtil sp;
	private data data;
	private AlertDialog version_dialog;
	private String currentTempFilePath;
	/**
	 * Percentage from 0 to 100, set in `onLoading`; the "完成" and "失败" notifications show whatever
	 * value was computed last.
	 */
	private int progress = 0;

	/**
	 * `apkname` and `path` are replaced by `data.getName()` and `data.getDown_url()` when the
	 * download is confirmed in `Dialog`.
	 */
	public CheckUpdate(Context mContext, String apkname, String path,
			NotificationCompat.Builder mBuilder, NotificationManager notificationManager,
			SharepreferenceUtil sp, data data) {
		this.mContext = mContext;
		this.apkname = apkname;
		this.path = path;
		this.mBuilder = mBuilder;
		this.notificationManager = notificationManager;
		this.sp = sp;
		this.data = data;
	}

	public void updata() {
		// 检查更新
		String apk_path = sp.getString("apk_path", null);
		if (!TextUtils.isEmpty(apk_path)) {
			File myFile = new File(apk_path);
			// Only a saved file whose name equals the offered version plus ".apk" counts: with
			// name "2.1", "2.1.apk" is offered for install, while a file from an older version
			// leads to the download dialog.
			if (myFile.exists() && myFile.getName().equals(data.getName() + ".apk")) {
				existDialog(data, myFile);
			} else {
				Dialog(data);
			}
		} else {
			Dialog(data);
		}

	}

	/**
	 * DIALOG 已存在下载完毕的版本
	 */
	public void existDialog(final data data, final File file) {
		// The dialog is shown before its window content is replaced, so the custom layout goes
		// onto the window the dialog has created, and the views are then looked up through that
		// window.
		version_dialog = new AlertDialog.Builder(mContext).create();
		version_dialog.show();
		Window window = version_dialog.getWindow();
		window.setContentView(R.layout.activity_upgrade_dialog);
		TextView version_num = (TextView) window
				.findViewById(R.id.ac_upgrade_version_num);
		TextView version_size = (TextView) window
				.findViewById(R.id.ac_upgrade_version_size);
		TextView version_context_title = (TextView) window
				.findViewById(R.id.ac_upgrade_context_title);
		TextView version_context = (TextView) window
				.findViewById(R.id.ac_upgrade_context);
		TextView sure = (TextView) window.findViewById(R.id.ac_upgrade_sure);
		TextView cancel = (TextView) window
				.findViewById(R.id.ac_upgrade_cancel);

		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				version_dialog.dismiss();
			}
		});
		sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				version_dialog.dismiss();
				anZhuang(file);
			}
		});
		version_num.setText("最新版本:  " + data.getName());
		version_size.setText("新版本大小:  " + data.getSize() + "M");
		version_context_title.setText("新版本已经存在,是否现在更新!");
		// This dialog only asks to install a file already on disk, so the change description is
		// hidden.
		version_context.setVisibility(View.INVISIBLE);

	}

	/**
	 * DIALOG 如果没有更新下载
	 */
	public void Dialog(final data data) {
		version_dialog = new AlertDialog.Builder(mContext).create();
		version_dialog.show();
		Window window = version_dialog.getWindow();
		window.setContentView(R.layout.activity_upgrade_dialog);
		TextView version_num = (TextView) window
				.findViewById(R.id.ac_upgrade_version_num);
		TextView version_size = (TextView) window
				.findViewById(R.id.ac_upgrade_version_size);
		TextView view = (TextView) window
				.findViewById(R.id.ac_upgrade_context_title);
		TextView version_context = (TextView) window
				.findViewById(R.id.ac_upgrade_context);
		TextView sure = (TextView) window.findViewById(R.id.ac_upgrade_sure);
		TextView cancel = (TextView) window
				.findViewById(R.id.ac_upgrade_cancel);

		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				version_dialog.dismiss();
			}
		});
		sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				version_dialog.dismiss();
				// The fields are overwritten from `data` before the download starts, so the URL
				// and file name come from the offered version.
				apkname = data.getName();
				path = data.getDown_url();
				download(path, apkname);
			}
		});
		version_num.setText("最新版本:  " + data.getName());
		version_context.setText("" + data.getDes());
		version_size.setText("新版本大小:  " + data.getSize() + "M");

	}

	/**
	 * 下载
	 */
	public void download(String path, String apkname) {

		HttpUtils http = new HttpUtils();
		http.download(path,"/sdcard/爱主播/" + apkname + ".apk", true,
				true, new RequestCallBack<File>() {

					@Override
					public void onLoading(final long total,final long current,
							final boolean isUploading) {
						super.onLoading(total, current, isUploading);
						version_dialog.dismiss();
						// Example: 2,500,000 of 10,000,000 bytes gives temp 0.25 and progress 25.
						float temp = (float) current / total;
						progress = (int) (temp * 100);

						Utils.System("检测新版本----" + progress + temp);
						showProgressNotify("正在下载");
					}

					@Override
					public void onSuccess(ResponseInfo<File> responseInfo) {
						showProgressNotify("下载完成");
						// The finished state is posted and then cancelled straight away, so the
						// progress notification is removed once the file is complete.
						notificationManager.cancel(notifyId);
						File file = responseInfo.result;
						currentTempFilePath = file.getAbsolutePath();
						Utils.System("检测是否存在已更新的ap"
								+ currentTempFilePath);
						// The path is saved so the next `updata` call finds the file and offers
						// install instead of a new download.
						sp.put("apk_path",
								currentTempFilePath).commit();

						// 进行安装
						anZhuang(file);

					}

					@Override
					public void onFailure(HttpException exception, String msg) {
						showProgressNotify("下载失败");
						Utils.LongToast(mContext, "下载失败,请重试!");

						// 删除已经下载文件
						if (msg.equals("maybe the file has downloaded completely")) {
							delFile();
						}
						Utils.System("检测新版本3" + msg);

					}
				});
	}

	/**
	 * 显示进度通知
	 */
	public void showProgressNotify(String state) {

		// The shared builder is reused, so each call overwrites the title and progress of the same
		// notification.
		mBuilder.setContentTitle(state).setContentText("进度:")
				.setTicker("开始下载");
		mBuilder.setProgress(100, progress, false);
		notificationManager.notify(notifyId, mBuilder.build());

	}

	/**
	 * 进行安装
	 */
	public void anZhuang(File file) {

		Intent intent = new Intent();
		// The new-task flag lets the intent start from a context that is not an Activity;
		// ACTION_VIEW with the APK MIME type on a file URI opens the package installer.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		mContext.startActivity(intent);

	}

	/** 删除已经下载的文件 **/
	public void delFile() {
		// Does nothing when no path is saved or the file is already gone.
		String apk_path = sp.getString("apk_path", null);
		if (!TextUtils.isEmpty(apk_path)) {
			File myFile = new File(apk_path);
			if (myFile.exists()) {

				myFile.delete();

			}
		}

	}
}
