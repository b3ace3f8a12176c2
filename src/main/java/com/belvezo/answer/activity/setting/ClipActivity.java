/*
 * Shows the image file named by the "path" intent extra in a full-screen clip view with cancel and
 * confirm controls. onCreate decodes a down-sampled bitmap, gives it to the clip layout, then
 * wires ClipCancelListener and ClipConfirmListener, each given this activity. If the path is
 * empty, the file is absent or decoding returns null, only a failure toast appears and no
 * listeners are attached.
 */
package com.belvezo.answer.activity.setting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.belvezo.answer.AppResources;
import com.belvezo.answer.clipheadphoto.clip.ClipImageLayout;
import com.belvezo.answer.utils.BitmapUtils;

import java.io.File;

/**
 * 图片裁剪
 */
public class ClipActivity extends Activity{

	ClipImageLayout clipImageLayout;
	ProgressDialog progressDialog;
	private String path;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, because window features cannot be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(AppResources.LayoutId.old_activity_clip);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		progressDialog = new ProgressDialog(ClipActivity.this);
		progressDialog.setTitle("请稍后...");
		path = getIntent().getStringExtra("path");
		if(!TextUtils.isEmpty(path) && new File(path).exists()){
			// Decoded against a 720 by 720 target; a null result is handled as a load failure.
			final Bitmap bitmap =	BitmapUtils.decodeSampledBitmap(path, 720, 720);
			if(bitmap == null){
				Toast.makeText(ClipActivity.this, "图片加载失败", Toast.LENGTH_SHORT)
					.show();
			}else{
				// Views are looked up only on this success path, so the field stays null when
				// loading fails.
				clipImageLayout = (ClipImageLayout) findViewById(AppResources.ViewId.clip_image_layout);
				clipImageLayout.setBitmap(bitmap);

				TextView textView = (TextView)findViewById(AppResources.ViewId.clip_cancel);
				textView.setOnClickListener(new ClipCancelListener(ClipActivity.this));
				Button btn = (Button) findViewById(AppResources.ViewId.clip_confirm);
				btn.setOnClickListener(new ClipConfirmListener(ClipActivity.this));
			}
		}else{
			Toast.makeText(ClipActivity.this, "图片加载失败", Toast.LENGTH_SHORT)
				.show();
		}
	}
}
