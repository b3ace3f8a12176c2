/*
 * Shows a settings screen whose rows open the user-setting and about screens, clear a cache folder
 * on external storage, or log out, and whose top-bar back arrow finishes the activity. The
 * folder's size is recomputed in onResume, and the same size routine refreshes the label after a
 * clear. Clearing and logging out both use one confirm/cancel dialog layout. Logout also calls the
 * server, and on a response code of 1 it blanks the stored user name, drops the in-memory user,
 * destroys the socket service and opens the login screen.
 */
package com.belvezo.answer.activity.userinfo.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import com.belvezo.answer.R;
import com.belvezo.answer.activity.BaseActivity;
import com.belvezo.answer.activity.setting.AboutActivity;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.student.bean.SaveBaseUserInfo;
import com.belvezo.answer.utils.HttpForRequest;
import com.belvezo.answer.utils.SharepreferenceUtil;
import com.belvezo.answer.utils.Utils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity implements OnClickListener{

    private Context mContext;
    private View top_bar;
    private TextView tv_buffer;
    private View btn_clear;
    /**
     * Guards startClearBuffer against starting a second clear while one is under way.
     */
    private boolean isClearing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.old_activity_setting);
	mContext = this;
	initView();
    }
    private void initView() {
	tv_buffer = (TextView) findViewById(R.id.tv_buffer);
	findViewById(R.id.btn_user_setting).setOnClickListener(this);
	// Kept in a field so startClearBuffer can disable and re-enable the button around the
	// deletion.
	btn_clear = findViewById(R.id.btn_clear);
	findViewById(R.id.btn_clear).setOnClickListener(this);
	findViewById(R.id.btn_about).setOnClickListener(this);
	findViewById(R.id.btn_layout).setOnClickListener(this);
	top_bar = findViewById(R.id.top_bar);
	top_bar.findViewById(R.id.tv_left).setOnClickListener(this);
	((TextView) top_bar.findViewById(R.id.tv_common_bar_title_name)).setText(R.string.ac_setting_title_text);
    }
    @Override
    protected void onResume() {
	super.onResume();
	// Recomputed on every resume rather than once in onCreate, so the figure reflects files
	// changed while another screen was in front.
	tv_buffer.setText(bufferSize());
    }
    @Override
    public void onClick(View v) {
	int id = v.getId();
	if (id == R.id.btn_user_setting) {
	    // The target activity class is supplied by the application object, not fixed here.
	    mContext.startActivity(new Intent(mContext, AnchorApplication.getInstance().userSettingActivity()));
	} else if (id == R.id.btn_clear) {
	    clearAlertDialog();
	} else if (id == R.id.btn_about) {
	    mContext.startActivity(new Intent(mContext, AboutActivity.class));
	} else if (id == R.id.btn_layout) {
	    layoutAlertDialog();
	} else if (id == R.id.tv_left) {
	    finish();
	}
    }

    /**
     * 退出登录
     */
    private void layoutAlertDialog() {
	// Logout needs a logged-in user; otherwise only a toast appears and no dialog opens.
	if(!AnchorApplication.getInstance().isLogin()){
	    Utils.LongToast(mContext, "您还没有登录!");
	    return;
	}
	// show() comes before setContentView on the window because AlertDialog installs its own
	// content when first shown, which would replace a layout set earlier.
	final AlertDialog builder = new AlertDialog.Builder(mContext).create();
	builder.show();
	Window window = builder.getWindow();
	window.setContentView(R.layout.fragment_com_dialog);
	TextView tv_tip_title = (TextView) window.findViewById(R.id.tv_tip_title);
	tv_tip_title.setText("您确认退出吗？");
	TextView confirm = (TextView) window.findViewById(R.id.tv_confirm);
	confirm.setOnClickListener(new OnClickListener() {

	    @Override
	    public void onClick(View view) {
		// The user is read again at click time; if it is null the dialog just closes and no
		// request is sent.
		SaveBaseUserInfo userinfo = AnchorApplication.getInstance().getUserInfo();
		if (userinfo == null) {
		    builder.dismiss();
		    return;
		}
		// The request carries the access token, and the callback runs later, after this click
		// handler has returned.
		com.belvezo.answer.utils.HttpForRequest.loginOut(userinfo.getAccess_token(), new RequestCallBack<String>() {

		    @Override
		    public void onFailure(HttpException exception, String msg) {
			Utils.LongToast(mContext, "连接服务端失败!");
		    }

		    @Override
		    public void onSuccess(ResponseInfo<String> responseInfo) {
			try {
			    JSONObject obj = new JSONObject(responseInfo.result);
			    int code = obj.getInt("code");
			    // Only code 1 counts as success; any other code, or a body that fails to parse
			    // (printed by the catch), leaves the user logged in with no message.
			    if (code == 1) {
				if (AnchorApplication.getInstance().getUserInfo() != null) {
				    Utils.ShortToast(mContext, "注销成功!");
				    
				    // The user name in the "userInfo" preferences is overwritten with an empty
				    // string, not removed.
				    SharepreferenceUtil sp = new SharepreferenceUtil(mContext, "userInfo", MODE_APPEND);
				    sp.put("user_name", "");
				    sp.commit();
				    
				    // Order here: stored name blanked, in-memory user nulled, socket service
				    // destroyed, then the login screen started.
				    AnchorApplication.getInstance().setUserInfo(null);
				    
				    AnchorApplication.getInstance().GetSocketHelper().DestroyService(mContext);
				    
				    Intent i = new Intent(mContext, AnchorApplication.getInstance().loginActivity());
				    startActivity(i);
				}
			    }
			} catch (JSONException e) {
			    e.printStackTrace();
			}

		    }
		});
	    }
	});

	TextView cancel = (TextView) window.findViewById(R.id.tv_cancel);
	cancel.setOnClickListener(new OnClickListener() {

	    @Override
	    public void onClick(View view) {
		builder.dismiss();
	    }
	});
    }
    /**
     * 清理缓存
     */
    private void clearAlertDialog() {
	final AlertDialog builder = new AlertDialog.Builder(mContext).create();
	builder.show();
	Window window = builder.getWindow();
	window.setContentView(R.layout.fragment_com_dialog);
	TextView tv_tip_title = (TextView) window.findViewById(R.id.tv_tip_title);
	tv_tip_title.setText("您确认操作吗？");
	TextView confirm = (TextView) window.findViewById(R.id.tv_confirm);
	confirm.setOnClickListener(new OnClickListener() {

	    @Override
	    public void onClick(View view) {
		builder.dismiss();
		startClearBuffer();
	    }
	});
	TextView cancel = (TextView) window.findViewById(R.id.tv_cancel);
	cancel.setOnClickListener(new OnClickListener() {

	    @Override
	    public void onClick(View view) {
		builder.dismiss();
	    }
	});
    }
    private String bufferSize() {
	// clearBuffer builds the same "kuaiDa" path under the external storage root, so both must
	// change together.
	String buffer_url = Environment.getExternalStorageDirectory().toString() + "/kuaiDa";
	File f = new File(buffer_url);
	// A missing folder reports "0M" without walking anything.
	String res = "0";
	if (f.exists()) {
	    long size = getTotalSizeOfFilesInDir(f);
	    // Integer division truncates to whole megabytes before the text is built: 5,767,168 bytes
	    // (5.5 MB) gives 5, and anything under 1,048,576 bytes gives 0; the result then passes
	    // through Utils.subZeroAndDot and gets an M suffix.
	    res = Utils.subZeroAndDot(size / (1024 * 1024) + "");
	}
	return res + "M";
    }
    /**
     * A plain file returns its own length and a directory returns the sum of its children, walked
     * recursively; a null listing (unreadable directory or I/O error) counts as 0.
     */
    private long getTotalSizeOfFilesInDir(final File file) {
	if (file.isFile())
	    return file.length();
	final File[] children = file.listFiles();
	long total = 0;
	if (children != null)
	    for (final File child : children) {
		total += getTotalSizeOfFilesInDir(child);
	    }
	return total;
    }
    private void startClearBuffer() {
	// While isClearing is set, a second call does nothing.
	if (!isClearing) {
	    tv_buffer.setText("清理中..");
	    isClearing = true;
	    btn_clear.setClickable(false);
	    // Deletion runs inline within this call, so the flag and the button are restored as soon
	    // as clearBuffer returns.
	    clearBuffer();
	    isClearing = false;
	    btn_clear.setClickable(true);
	    tv_buffer.setText(bufferSize());
	}
    }
    private void clearBuffer() {
	String buffer_url = Environment.getExternalStorageDirectory().toString() + "/kuaiDa";
	File f = new File(buffer_url);
	// Deletes the files under the folder, then calls the application's initDir.
	RecursionDeleteFile(f,true);
	AnchorApplication.getInstance().initDir();
    }
    /**
     * 递归删除所有文件
     */
    public void RecursionDeleteFile(File file,boolean start){
        // A file is deleted and then announced with a media-scanner broadcast carrying its URI, so
        // the media store drops it. Directories themselves are kept, and only files at any depth
        // below them are removed. An empty directory, or one whose listing is null, returns at
        // once.
        if(file.isFile()){
            file.delete();
            //使用广播，通知图库更新
		Intent media = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(file));
		mContext.sendBroadcast(media);
            return;
        }
        if (file.isDirectory()) {
            File[] childFile = file.listFiles();
            if (childFile == null || childFile.length == 0) {
                return;
            }
            for (File f : childFile) {
                RecursionDeleteFile(f,false);
            }
        }  
    }
    
}
