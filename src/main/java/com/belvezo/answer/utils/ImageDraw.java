/*
 * A SurfaceView that paints either a given bitmap at its top-left corner or two red vertical guide
 * lines. surfaceChanged stores the surface size that drawLine uses. Each draw locks the canvas and
 * returns without drawing when the canvas is null. setImgPath decodes the file at the given path
 * into the bmp field.
 */
package com.belvezo.answer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class ImageDraw extends SurfaceView implements SurfaceHolder.Callback {
	private Bitmap bmp;
	private String imgPath="";
	/**
	 * The holder is taken during field initialization, after the superclass constructor has run;
	 * the constructor then registers this view on it.
	 */
	protected SurfaceHolder sh = this.getHolder();
	private int width;
	private int height;

	/**
	 * 画板类，可加载文件中的图片作为底图
	 */
	public ImageDraw(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 增加Surface的回调接口
		sh.addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	/**
	 * 画布改变的时候设置宽和高
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		width = w;
		height = h;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}

	void clearDraw() {

	}

	/**
	 * 画图
	 */
	public void doDraw(Bitmap bmp) {
		if(bmp!=null) {
		Canvas canvas = sh.lockCanvas();
		if (canvas == null) return;
		canvas.drawColor(Color.TRANSPARENT);
		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setColor(Color.RED);
		p.setStyle(Paint.Style.STROKE);
		canvas.drawBitmap(bmp, 0, 0, p);
		sh.unlockCanvasAndPost(canvas);
		}
	}

	public void drawLine() {
		Canvas canvas = sh.lockCanvas();
		if (canvas == null) return;
		canvas.drawColor(Color.TRANSPARENT);
		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setColor(Color.RED);
		p.setStyle(Paint.Style.STROKE);
		// The lines sit 100 px either side of the centre, so a width of 720 gives x = 260 and x =
		// 460; width stays 0 until surfaceChanged runs.
		canvas.drawLine(width / 2 - 100, 0, width / 2 - 100, height, p);
		canvas.drawLine(width / 2 + 100, 0, width / 2 + 100, height, p);
		sh.unlockCanvasAndPost(canvas);
	}

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
		// BitmapFactory.decodeFile returns null when the file cannot be decoded.
		bmp = BitmapFactory.decodeFile(imgPath);
	}
}
