/*
 * Shows a full-screen, transparent popup that contains a ClassDetailsView. A tap on its details
 * area starts DropSchoolActivity and closes the popup. A tap on its background only closes it.
 * showPopupWindow drops it below an anchor view, and isShowing and dismiss pass straight through
 * to the wrapped PopupWindow.
 */
package com.belvezo.answer.student.ui.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.ui.studycenter.dropschool.DropSchoolActivity;
import com.belvezo.answer.student.view.ClassDetailsView;

/**
 * des:班级详情的popwindow
 */

public class ClassDetailsPopupWindow {
    private Context mContext;
    private PopupWindow popupWindow = new PopupWindow();
    private RelativeLayout rvPopClassDetails;
    private RelativeLayout rvPopClassDetailsBg;

    public ClassDetailsPopupWindow(final Context mContext) {
        this.mContext = mContext;
        // The two click targets are looked up inside this view, so its layout must contain both
        // ids, or the listener setup below throws.
        final View v = new ClassDetailsView(mContext);
        rvPopClassDetails = v.findViewById(R.id.rv_pop_classDetails);
        rvPopClassDetailsBg = v.findViewById(R.id.rv_pop_classDetails_bg);
        rvPopClassDetails.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The activity starts before dismiss(), so the popup closes while the new screen
                // opens.
                Intent intent=new Intent(mContext,DropSchoolActivity.class);
                mContext.startActivity(intent);
                dismiss();// 点击item,popupWindow消失
            }
        });
        rvPopClassDetailsBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();// 点击item,popupWindow消失
            }
        });
        popupWindow.setContentView(v);
        // Width and height are MATCH_PARENT, so the background view covers the screen and takes
        // the taps that would otherwise land outside.
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);

        // A fully transparent drawable is set as the background, so only the content view draws.
        ColorDrawable cd = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(cd);
        // Touches outside the window do not dismiss it; closing happens through the two click
        // handlers or through dismiss().
        popupWindow.setOutsideTouchable(false);

        popupWindow.setAnimationStyle(R.style.pop_anim_right_top);

        // Focusable, so the popup takes key input while it is shown.
        popupWindow.setFocusable(true);

    }

    /**
     * 在控件上展示
     */
    public void showPopupWindow(View view) {
        // The guard keeps a second call from showing the popup again while it is already visible.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(view);
            popupWindow.update();
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
