/*
 * Shows the image file named by the "path" extra in a zoomable view and closes with result code 0
 * for back or 1 for save, leaving the caller to act on that choice.
 */
package com.belvezo.answer.activity.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.belvezo.answer.AppResources;
import com.belvezo.answer.activity.BaseActivity;
import com.belvezo.answer.chat.view.MatrixImageView;

/** 显示图片的Activity**/
public class ShowPhotoActivity extends BaseActivity implements View.OnClickListener {
	private MatrixImageView photoView;    //照片
	private Button backButton;   //返回
	private Button saveButton;   //保存
	private String photoPath;    //照片的路径
	private Context context;     //上下文

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.LayoutId.showPhoto);
		context=this;

		photoPath=getIntent().getStringExtra("path");

		initViews();      //初始化控件
	}

	private void initViews() {
		backButton=(Button) findViewById(AppResources.ViewId.photoBack);
		saveButton=(Button) findViewById(AppResources.ViewId.photoSave);
		photoView=(MatrixImageView) findViewById(AppResources.ViewId.photoImage);
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);

		// decodeFile returns null when the path is missing or cannot be decoded, so the view then
		// shows no image.
		Bitmap	photo=BitmapFactory.decodeFile(photoPath);  //显示图片
		photoView.setImageBitmap(photo);
	}

	public void onClick(View v) {
		int id=v.getId();
		if(id==AppResources.ViewId.photoBack){
			// This activity writes no file itself; the caller tells back (0) from save (1) only by
			// these result codes.
			setResult(0);//返回
			finish();
		}else if(id==AppResources.ViewId.photoSave){
			setResult(1);//保存
			finish();
		}
	}

}
