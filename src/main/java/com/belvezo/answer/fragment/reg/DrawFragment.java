/*
 * Shows one page of a drawing board inside `DrawBoardActivity`: a transparent `Doodle` surface
 * above an image view, with a toolbar for pen, eraser, photo, add page, page navigation and quit.
 * After the first layout it sends its size to the activity, fits to the other side's board size if
 * that is known, sets `isOnShow` and calls the `AfterListener`. Strokes outlive the fragment
 * instance through `AnchorApplication`'s action map, keyed by the page index as a string: they are
 * saved in `onSaveInstanceState` and restored in `onResume`. The background image URL is kept in
 * the app's `drawboardImgList` under the same key. `setFragmentIndex` has to be called before
 * `onCreateView`, because the index is given to the `Doodle` and to the page label there.
 */
package com.belvezo.answer.fragment.reg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvezo.answer.R;
import com.belvezo.answer.activity.drawingBoard.DrawBoardActivity;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.fragment.BaseFragment;
import com.belvezo.answer.model.DrawMessage;
import com.belvezo.answer.student.bean.SaveBaseUserInfo;
import com.belvezo.answer.service.SocketHelper;
import com.belvezo.answer.utils.Doodle;
import com.belvezo.answer.utils.ImageLoaderUtil;
import com.belvezo.answer.utils.JsonUtils;
import com.belvezo.answer.utils.reboud.AfterListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DrawFragment extends BaseFragment implements View.OnClickListener {

	public static final String TAG = "DrawFragment";
	/**
	 * Zero-based page index. The label shows it plus one, and the shared maps use it as a decimal
	 * string key.
	 */
	private int FragmentIndex = 0;
	private Intent service;
	private SaveBaseUserInfo userinfo;
	public Doodle mDoodle;
	public ImageView svCamera = null;
	public Boolean IsCutComplete = true;// 剪切是否完成

	private AlertDialog mShapeDialog;
	private AlertDialog mColorDialog;
	private AlertDialog mPaintDialog;

	private FrameLayout drawContainer = null;

	private String picUrl;

	public int PersonId = 0;
	public ImageLoader mImageLoader;
	private DisplayImageOptions default_pic;
	/**
	 * Called only once, after the first layout pass, so a listener set later is never called.
	 */
	private AfterListener afterLoader = null;
	private TextView pageIndex;

	public void SetAfterLoaderListener(AfterListener lis) {
		afterLoader = lis;
	}

	public boolean isOnShow = false;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// Saves the current stroke list under this page's key so that a new instance can restore
		// it in `onResume`.
		SaveDrawLine();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.activity_doodle, null);
		userinfo = AnchorApplication.getInstance().getUserInfo();

		mDoodle = (Doodle) view.findViewById(R.id.doodle_surfaceview);

		// Starts as a 1dp pen, the same width the pen button sets.
		mDoodle.setSize(dip2px(1));
		mDoodle.setFragmentIndex(getFragmentIndex());
		// Drawing on top with a transparent pixel format lets the `svCamera` image beneath show
		// through the areas with no strokes.
		mDoodle.setZOrderOnTop(true);
		mDoodle.getHolder().setFormat(PixelFormat.TRANSPARENT);
		drawContainer = (FrameLayout) view.findViewById(R.id.Container);

		ViewTreeObserver mViewTreeObserver = drawContainer
				.getViewTreeObserver();
		mViewTreeObserver
				.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						// The listener is removed first so the block runs once; later layout
						// passes, such as those caused by `SetDrawAreaSize`, would otherwise send
						// the size and refit again.
						drawContainer.getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
						DrawBoardActivity ac = (DrawBoardActivity) getActivity();

						ac.SendFitScreenMsg(drawContainer.getWidth(),
								drawContainer.getHeight());
						// The fit is applied only after the other side's board size has arrived,
						// that is, when both dimensions are positive.
						if (ac.OtherDrawBoardHeight > 0
								&& ac.OtherDrawBoardWidth > 0) {
							ac.fitScreen(ac.OtherDrawBoardHeight,
									ac.OtherDrawBoardWidth);
						}

						isOnShow =true;
						if(afterLoader!=null){
							afterLoader.AfterLoading();
						}
						System.out.println("onGlobalLayout width="+drawContainer.getWidth()+" height="+drawContainer.getHeight());
					}
				});

		svCamera = (ImageView) view.findViewById(R.id.svCamera);
		pageIndex = (TextView) view.findViewById(R.id.page_index);
		// The label is one-based: index 0 shows "1".
		SetPageIndex(String.valueOf(FragmentIndex + 1));
		mImageLoader = ImageLoader.getInstance();
		default_pic = ImageLoaderUtil
				.getListOptions(R.drawable.img_rounded);
		view.findViewById(R.id.paint_picker).setOnClickListener(this);
		view.findViewById(R.id.eraser_picker).setOnClickListener(this);
		view.findViewById(R.id.take_photo).setOnClickListener(this);
		view.findViewById(R.id.add_screen).setOnClickListener(this);
		view.findViewById(R.id.prev).setOnClickListener(this);
		view.findViewById(R.id.next).setOnClickListener(this);
		view.findViewById(R.id.drawboard_quit_button).setOnClickListener(this);

		// Touches anywhere on the page view go to `Doodle`, not only those on the surface itself.
		view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return mDoodle.onTouchEvent(event);
			}
		});
		// Setting a listener marks the root view clickable, so it handles touch events itself even
		// though the click does nothing.
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		return view;
	}
	
	@Override
	public void onClick(View v) {
		DrawBoardActivity ac = (DrawBoardActivity) getActivity();

		int id = v.getId();
		if (id == R.id.paint_picker) {
			mDoodle.setType(Doodle.ActionType.Path);
			mDoodle.setSize(dip2px(1));
			mDoodle.setColor("BLUE");
		} else if (id == R.id.eraser_picker) {
			mDoodle.setType(Doodle.ActionType.Path);
			// The eraser is a 30dp path drawn in the Doodle's alpha color instead of a separate
			// erase mode.
			mDoodle.setSize(dip2px(30));
			mDoodle.setAplahColor();
		} else if (id == R.id.take_photo) {
			((DrawBoardActivity) getActivity()).TakePhoto();
		} else if (id == R.id.add_screen) {
			// The page is added to the activity before the message is sent and before `next()`, so
			// the move lands on the new page.
			ac.addPage();
			DrawMessage mb = new DrawMessage();
			mb.setAction("addpage");
			mb.setCreate_time(System.currentTimeMillis());
			mb.setFrom_user(Integer.toString(AnchorApplication.getInstance()
					.getUserInfo().get_id()));
			mb.setIs_confirm(false);
			mb.setModule("drawingBoard");
			mb.setMsg_id("");
			mb.setText("");
			List<String> userlist = new ArrayList<String>();
			int personid = ((DrawBoardActivity) getActivity()).PersonId;
			// The message goes to the single user held in the activity's `PersonId`.
			userlist.add(Integer.toString(personid));
			mb.setTo_user(userlist);
			mb.setType("drawingBoard.addpage");
			mb.setPageindex(getFragmentIndex());

			SocketHelper sh = AnchorApplication.getInstance()
					.GetSocketHelper();
			JSONObject jo;
			try {
				// The bean is turned into a JSON string and then into a `JSONObject`; if parsing
				// fails, nothing is sent but `ac.next()` still runs.
				jo = new JSONObject(JsonUtils.BeanTojson(mb, DrawMessage.class));
				sh.Send(getActivity(), jo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			ac.next();
		} else if (id == R.id.prev) {
			ac.prev();
		} else if (id == R.id.next) {
			ac.next();
		} else if (id == R.id.drawboard_quit_button) {
			ac.ShowExitDialog();
		}
	}
	
	public void SetPageIndex(String index){
		// `pageIndex` is null until `onCreateView` has run, and a call before that does nothing.
		if(this.pageIndex!=null)
		this.pageIndex.setText(index);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		
	}

	@Override
	public void onDestroyView(){
		super.onDestroyView();
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
	}

	@Override
	public void onPause(){
		super.onPause();
	}

	@Override
	public void onResume(){
		
		// Strokes and the background image are restored before `super.onResume()`, each time the
		// page resumes.
		RestoreDrawLine();
		super.onResume();
	}

	public void SaveDrawLine(){
		AnchorApplication app = AnchorApplication.getInstance();
		// The map holds the Doodle's own list object under keys like "0" and "1", so strokes added
		// to that list later are seen through the map.
		app.getActionMaps().put(
				""+getFragmentIndex(),mDoodle.mActions);
	}

	public void RestoreDrawLine(){
		AnchorApplication app = AnchorApplication.getInstance();
		
		if (app.getActionMaps().get(
				"" + getFragmentIndex()) != null) {
			// The doodle's list is replaced only when a saved entry exists; otherwise it keeps the
			// strokes it has.
			mDoodle.mActions = (List) app.getActionMaps()
					.get("" + getFragmentIndex());
		}
		if (AnchorApplication
				.getInstance().drawboardImgList
				.get(this.FragmentIndex) != "") {
			String Url = AnchorApplication.getInstance().drawboardImgList
					.get("" + this.FragmentIndex);
			if (Url != null && Url != "") {
				this.mImageLoader.displayImage(Url, this.svCamera,
						this.default_pic);
			}
		}
	}

	private int dip2px(float dpValue) {
		final float scale = getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 30dp at density 2.0 gives
		// 60.5, which becomes 60.
		return (int) (dpValue * scale + 0.5f);
	}

	public boolean onTouchEvent(MotionEvent event) {

		return mDoodle.onTouchEvent(event);

	}

	public int getFragmentIndex() {
		return FragmentIndex;
	}

	public void setFragmentIndex(int fragmentIndex) {
		FragmentIndex = fragmentIndex;
	}

	public void SetImage(String Url) {
		setPicUrl(Url);
		mImageLoader.displayImage(Url, svCamera, default_pic);
	}

	public void SetDrawAreaSize(float height, float width) {
		// Does nothing before the view exists; the cast assumes the container sits in a
		// RelativeLayout, and the float sizes are truncated.
		if (drawContainer != null) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) drawContainer
					.getLayoutParams();
			params.height = (int) height;
			params.width = (int) width;
			drawContainer.setLayoutParams(params);
		}
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
		// The URL is also recorded app-wide under this page's index so that `RestoreDrawLine` can
		// reload the image after the fragment is recreated.
		AnchorApplication.getInstance().drawboardImgList.put(
				String.valueOf(FragmentIndex), picUrl);
	}
	
	
}
