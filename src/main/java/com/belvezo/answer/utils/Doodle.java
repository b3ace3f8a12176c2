/*
 * A SurfaceView drawing board that keeps finished strokes in mActions and repaints them on every
 * frame, both for local touches and for strokes replayed from another user. A local stroke runs
 * through onTouch. ACTION_DOWN builds curAction from the current type, colour and size and starts
 * a RecordAction. Each ACTION_MOVE clears the surface, replays mActions and draws the growing
 * curAction. ACTION_UP commits the stroke and sends its recorded points as a DrawMessage through
 * the application's SocketHelper. Remote points enter through DrawAysnc or Draw and follow the
 * same DOWN, MOVE, UP path, and the isMyLock and isOtherLock flags stop a local stroke and a
 * remote stroke from running at once.
 */
package com.belvezo.answer.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.belvezo.answer.activity.drawingBoard.DrawBoardActivity;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.model.DrawMessage;
import com.belvezo.answer.service.SocketHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Doodle extends SurfaceView implements SurfaceHolder.Callback,
		View.OnTouchListener {

	/**
	 * Committed strokes in drawing order, replayed on every MOVE frame; surfaceCreated creates the
	 * list when it is null, so it must exist before the first touch or Draw call.
	 */
	public List<Action> mActions;

	public SurfaceHolder mSurfaceHolder = null;
	private int FragmentIndex = 0;
	private Context context = null;
	public Bitmap bmp;
	private Boolean IsClearColorState = false;

	/**
	 * Stroke in progress: built on ACTION_DOWN, extended on each ACTION_MOVE, then committed to
	 * mActions and reset to null on ACTION_UP.
	 */
	private Action curAction = null;
	private Paint mPaint;
	private int currentColor = Color.BLUE;// 绘制时所使用的颜色
	private int currentSize = dip2px(1);
	public String UserId = "i1-690c89db6fdc8ad32781886959d51093";
	private RecordAction record = new RecordAction();
	/**
	 * Set while Draw replays a remote stroke and cleared on that stroke's ACTION_UP; onTouch
	 * consumes local touches while it is set.
	 */
	private boolean isOtherLock = false;// 消息的锁
	/**
	 * Set by onTouch during a local stroke and cleared on ACTION_UP or ACTION_CANCEL; remote
	 * points that reach DrawAysnc in the meantime are dropped, not queued.
	 */
	private boolean isMyLock = false;// 控可点的锁

	/**
	 * The ordinals are the paintType sent and received with each point, so reordering the
	 * constants changes what other clients draw; setCurAction builds shapes only for Point through
	 * FilledCircle.
	 */
	public enum ActionType {
		Point, Path, Line, Rect, Circle, FillecRect, FilledCircle, Eraser, img
	};

	public ActionType type = ActionType.Path;
	public ActionType Lasttype = ActionType.Path;

	private BroadcastReceiver myReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
		}
	};

	public Doodle(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public Doodle(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public Doodle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	/**
	 * dp转px
	 */
	private int dip2px(float dpValue) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 30dp at density 1.5 gives
		// (int) 45.5 = 45 px.
		final float scale = getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 初始化画布回调与画笔
	 */
	private void init() {
		mSurfaceHolder = getHolder();
		mSurfaceHolder.addCallback(this);
		this.setFocusable(true);
		currentSize = dip2px(1);
		setOnTouchListener(this);
		mPaint = new Paint();
		mPaint.setColor(Color.WHITE);
		mPaint.setStrokeWidth(currentSize);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.v("surfaceCreated:", "index:" + FragmentIndex + "-surfaceCreated");
		// lockCanvas returns null when the surface cannot be locked; in that case nothing is drawn
		// and mActions stays unset.
		Canvas c = mSurfaceHolder.lockCanvas();
		if (c != null) {
			c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			if (mActions != null) {
				for (Action a : mActions) {
					a.draw(c);
				}
			} else {
				mActions = new ArrayList<Action>();
			}
			mSurfaceHolder.unlockCanvasAndPost(c);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Log.v("surfaceChanged:", "index:" + FragmentIndex + "surfaceChanged");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.v("surfaceDestroyed:", "index:" + FragmentIndex + "surfaceDestroyed");

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		return super.onTouchEvent(event);
	}

	/**
	 * 异步画图
	 */
	private class DrawThread extends Thread {

		boolean start = true;
		int _paintType;
		int _actionType;
		int _color;
		float _x;
		float _y;
		float _xyrate;

		public DrawThread(int paintType, int actionType, float x, float y,
				int color, float xyrate) {
			_paintType = paintType;
			_actionType = actionType;
			_color = color;
			_x = x;
			_y = y;
			_xyrate = xyrate;
		}

		@Override
		public void run() {

			while (start) {

				if (!isMyLock) {
					Log.v("work", "while!!");
					Draw(_paintType, _actionType, _x, _y, _color, _xyrate);
				}
			}

		}
	}

	/**
	 * 异步画图
	 * 
	 * @param paintType
	 *            画笔类型
	 * @param actionType
	 *            触屏类型
	 * @param x
	 *            X坐标
	 * @param y
	 *            Y坐标
	 * @param color
	 *            画笔颜色
	 */
	public void DrawAysnc(int paintType, int actionType, float x, float y,
			int color, float xyrate) {
		if (isMyLock) {
			return;
		} else {
			Draw(paintType, actionType, x, y, color, xyrate);
		}
	}

	/**
	 * 画图
	 * 
	 * @param paintType
	 *            画笔类型
	 * @param actionType
	 *            触屏类型
	 * @param x
	 *            X坐标
	 * @param y
	 *            Y坐标
	 * @param color
	 *            画笔颜色
	 * @param xyrate
	 *            x的缩放比例
	 */
	public void Draw(int paintType, int actionType, float x, float y, int color,
			float xyrate) {
		isOtherLock = true;// 锁上
		// 3 is MotionEvent.ACTION_CANCEL, which draws nothing.
		if (actionType == 3) {
			return;
		}
		Canvas c;
		// The sender's coordinates are scaled by one rate for both axes: x = 100 with xyrate 1.5
		// lands at 150.
		float _x = x * xyrate;
		float _y = y * xyrate;
		// paintType is an ActionType ordinal, so a value outside 0 to 8 throws; type is not
		// restored afterwards, so the local pen shape follows the last remote point.
		type = ActionType.values()[paintType];
		// The local pen is saved here and restored at the end, so the remote colour and size reach
		// only the action that setCurAction builds.
		int myColor = currentColor;
		int mySize = currentSize;
		// 橡皮只是透明色绘制
		if (color == 0) {
			// Color 0 gives a 30dp transparent stroke. Any other value is drawn 1dp wide in the
			// colour that was sent.
			currentSize = dip2px(30);
			currentColor = 0;
		} else {

			currentSize = dip2px(1);
			currentColor = color;
		}

		Log.v("draw:", "type:" + type.toString() + "X:" + _x + " y:" + _y);
		switch (actionType) {
		case MotionEvent.ACTION_DOWN:
			setCurAction(_x, _y);

			break;
		case MotionEvent.ACTION_MOVE:
			c = mSurfaceHolder.lockCanvas();
			c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			for (Action a : mActions) {
				a.draw(c);
			}
			curAction.move(_x, _y);

			curAction.draw(c);
			mSurfaceHolder.unlockCanvasAndPost(c);
			break;
		case MotionEvent.ACTION_UP:
			// Committing the stroke releases isOtherLock, so local touches are accepted again.
			mActions.add(curAction);

			curAction = null;
			isOtherLock = false;// 解锁
			break;

		}
		currentColor = myColor;
		currentSize = mySize;
	}

	/**
	 * setCurAction has no img case, so curAction keeps its previous value and is committed only if
	 * it is not null. The bitmap is painted straight onto the canvas above the replayed strokes
	 * and is not in mActions, so the next clear-and-replay frame leaves it out.
	 */
	public void DrawPic(Bitmap imageBit, int x, int y) {
		bmp = imageBit;
		Lasttype = type;
		type = ActionType.img;
		this.setCurAction(x, y);
		if (curAction != null) {
			mActions.add(curAction);
		}
		Canvas canvas = mSurfaceHolder.lockCanvas();
		for (Action a : mActions) {
			a.draw(canvas);
		}
		curAction = null;
		canvas.drawBitmap(imageBit, x, y, null);
		mSurfaceHolder.unlockCanvasAndPost(canvas);
		type = Lasttype;
	}

	/**
	 * Builds curAction at (x, y) from type, currentColor and currentSize (MyPoint takes no size);
	 * Eraser and img match no case and leave curAction unchanged.
	 */
	public void setCurAction(float x, float y) {
		switch (type) {
		case Point:
			curAction = new MyPoint(x, y, currentColor);
			break;
		case Path:
			curAction = new MyPath(x, y, currentSize, currentColor);
			break;
		case Line:
			curAction = new MyLine(x, y, currentSize, currentColor);
			break;
		case Rect:
			curAction = new MyRect(x, y, currentSize, currentColor);
			break;
		case Circle:
			curAction = new MyCircle(x, y, currentSize, currentColor);
			break;
		case FillecRect:
			curAction = new MyFillRect(x, y, currentSize, currentColor);
			break;
		case FilledCircle:
			curAction = new MyFillCircle(x, y, currentSize, currentColor);
			break;
		}
	}

	/**
	 * 设置画笔颜色
	 */
	public void setColor(String color) {
		// Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException for
		// anything else; the new colour applies from the next stroke.
		currentColor = Color.parseColor(color);
	}

	public void setAplahColor() {
		currentColor = Color.TRANSPARENT;
	}

	/**
	 * 设置画笔大小
	 */
	public void setSize(int size) {
		currentSize = size;
	}

	/**
	 * 设置画笔形态
	 */
	public void setType(ActionType type) {
		this.type = type;
	}

	/**
	 * 生成bitmap
	 */
	public Bitmap getBitmap() {
		// A width or height of 0, as before layout, makes Bitmap.createBitmap throw
		// IllegalArgumentException.
		bmp = Bitmap.createBitmap(this.getWidth(), this.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		this.doDraw(canvas);
		return bmp;
	}

	public void doDraw(Canvas canvas) {
		canvas.drawColor(Color.TRANSPARENT);

		for (Action a : mActions) {
			a.draw(canvas);
		}

		canvas.drawBitmap(bmp, 0, 0, mPaint);
	}

	public boolean back() {
		return true;
	}

	public Boolean getIsClearColorState() {
		return IsClearColorState;
	}

	public void setIsClearColorState(Boolean isClearColorState) {
		IsClearColorState = isClearColorState;
	}

	/**
	 * 重绘所有动作
	 */
	public void reDraw() {
		Canvas canvas = mSurfaceHolder.lockCanvas();
		canvas.drawColor(Color.TRANSPARENT);

		for (Action a : mActions) {
			a.draw(canvas);
		}
		mSurfaceHolder.unlockCanvasAndPost(canvas);
	}

	public int getFragmentIndex() {
		return FragmentIndex;
	}

	public void setFragmentIndex(int fragmentIndex) {
		FragmentIndex = fragmentIndex;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// During a remote stroke, local touches are consumed without being drawn or recorded.
		if (isOtherLock) {
			return true;
		} else {
			// Set on every event and cleared on ACTION_UP or ACTION_CANCEL.
			isMyLock = true;// 加上锁
		}
		// For secondary-pointer events getAction() also carries the pointer index, so those events
		// match no case below and are not drawn.
		int actionType = event.getAction();
		switch (actionType) {
		// Returns before anything is sent, and releases isMyLock.
		case MotionEvent.ACTION_CANCEL:
			isMyLock = false;// 解锁
			return false;
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			break;
		}

		Canvas c;
		float _x = event.getX();
		float _y = event.getY();
		switch (actionType) {
		case MotionEvent.ACTION_DOWN:
			setCurAction(_x, _y);
			// Starts fresh point lists; each DOWN, MOVE and UP point is recorded with the type
			// ordinal and currentColor.
			record.init();
			record.addPoint(type.ordinal(), actionType, _x, _y, currentColor);
			break;
		case MotionEvent.ACTION_MOVE:
			c = mSurfaceHolder.lockCanvas();
			c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			for (Action a : mActions) {
				a.draw(c);
			}
			record.addPoint(type.ordinal(), actionType, _x, _y, currentColor);
			curAction.move(_x, _y);
			curAction.draw(c);
			mSurfaceHolder.unlockCanvasAndPost(c);
			break;
		case MotionEvent.ACTION_UP:
			mActions.add(curAction);
			record.addPoint(type.ordinal(), actionType, _x, _y, currentColor);
			// 传socket
			DrawMessage mb = new DrawMessage();
			mb.setAction("drawing");
			mb.setCreate_time(System.currentTimeMillis());
			mb.setFrom_user(Integer.toString(AnchorApplication.getInstance()
					.getUserInfo().get_id()));
			mb.setIs_confirm(false);
			mb.setModule("drawingBoard");
			mb.setMsg_id("");
			mb.setText(record.GetResult());
			List<String> userlist = new ArrayList<String>();
			// context must be a DrawBoardActivity; the stroke is addressed only to that activity's
			// PersonId.
			int personid = ((DrawBoardActivity) context).PersonId;
			userlist.add(Integer.toString(personid));
			mb.setTo_user(userlist);
			mb.setType("drawingBoard.drawing");
			mb.setPageindex(this.getFragmentIndex());
			SocketHelper sh = AnchorApplication.getInstance()
					.GetSocketHelper();
			String jsonstr = JsonUtils.BeanTojson(mb, DrawMessage.class);
			try {
				// If the JSON cannot be parsed, the error is logged and the stroke is not sent,
				// but it stays in mActions.
				sh.Send(context, new JSONObject(jsonstr));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// clear drops the JSON array, so addPoint needs the record.init call made by the next
			// ACTION_DOWN.
			record.clear();
			curAction = null;
			isMyLock = false;// 解锁
			break;

		}
		return true;
	}
}
