/*
 * Decodes a GIF stream into an AnimationDrawable whose frames are square BitmapDrawables sized
 * from a dimension resource, reusing bitmaps from an application-wide map keyed by url plus frame
 * index. Callers step through frames themselves: nextFrame advances a private index, notifies the
 * optional listener, and getDrawable and getFrameDuration then read the frame and delay at that
 * index.
 */
package com.belvezo.answer.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.belvezo.answer.R;
import com.belvezo.answer.application.AnchorApplication;

import java.io.InputStream;

public class AnimatedGifDrawable extends AnimationDrawable{

	private UpdateListener mListener;
	private int mCurrentIndex = 0;
	public AnimatedGifDrawable(String url, InputStream is,UpdateListener listener,Context context){
		mListener = listener;
		GifDecoder gifDecoder = new GifDecoder();
		Bitmap bitmap=null;
		gifDecoder.read(is);
		for(int i=0; i<gifDecoder.getFrameCount(); i++){   
			
			// decoded frames are cached per gif and frame index
			if (AnchorApplication.getInstance().getFaceBitmaps().get(url+"" + i) == null) {
				// On a cache miss the frame is decoded now and stored, so a later drawable built
				// for the same url skips decoding.
				bitmap = gifDecoder.getFrame(i); 
				AnchorApplication.getInstance().getFaceBitmaps().put(url+"" + i, bitmap);
			}else{
				bitmap=AnchorApplication.getInstance().getFaceBitmaps().get(url+"" + i);
			}
			BitmapDrawable bd = new BitmapDrawable(bitmap); 
			bd.setBounds(0, 0, (int) context.getResources().getDimension(R.dimen.ac_gift_widht), (int) context.getResources().getDimension(R.dimen.ac_gift_widht));
			// Each frame's duration is the delay the decoder reports for it.
			addFrame(bd,gifDecoder.getDelay(i));   
            if(i==0){
            	// The whole drawable's bounds are set once, on the first frame, to the same square
            	// size as each frame.
            	setBounds(0, 0, (int) context.getResources().getDimension(R.dimen.ac_gift_widht), (int) context.getResources().getDimension(R.dimen.ac_gift_widht));
            }
		}  
	}
	public int getFrameDuration(){
		return getDuration(mCurrentIndex);
	}
	
	public Drawable getDrawable(){
		return  getFrame(mCurrentIndex);
		
	}
	
	public void nextFrame(){
		// Wraps around, so with 3 frames index 2 goes back to 0; with no frames the modulo throws
		// ArithmeticException.
		mCurrentIndex = (mCurrentIndex + 1) % getNumberOfFrames();
		if(mListener != null)
			mListener.update();
	}
	
	public static interface UpdateListener{
		public void update();
	}

}
