/*
 * Shows a centered dialog that explains a permission with a title, body text, an illustration with
 * its caption and a next button. Both constructors only store the values; initView copies them
 * into the bound views and initData attaches the caller's listener to the next button. The public
 * setters change the views directly once they are bound, and the container height can be set in
 * pixels.
 */
package com.mirenor.librarys.base.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.R2;
import com.mirenor.librarys.base.base.BaseCenterDialog;

public class PermissionDialog extends BaseCenterDialog {

    @BindView(R2.id.permission_container)
    public LinearLayout permissionContainer;
    @BindView(R2.id.permission_title)
    public TextView permissionTitle;
    @BindView(R2.id.permission_content)
    public TextView permissionContent;
    @BindView(R2.id.permission_image)
    public ImageView permissionImage;
    @BindView(R2.id.permission_image_tips)
    public TextView permissionImageTips;
    @BindView(R2.id.permission_next_button)
    public TextView permissionNextButton;

    private String content;
    private String title;
    private String imageResourceTips;
    private int imageResourceId;
    private View.OnClickListener onNextButtonClickListener;

    /**
     * @param title
     * @param content
     * @param imageResourceId
     * @param imageResourceTips
     * @param onClickListener
     */
    public PermissionDialog(@NonNull Context context, String title, String content, int imageResourceId, String imageResourceTips, View.OnClickListener onClickListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.imageResourceTips = imageResourceTips;
        this.imageResourceId = imageResourceId;
        this.onNextButtonClickListener = onClickListener;

    }

    /**
     * Same as the longer constructor, but the title comes from the permissionTips string resource.
     */
    public PermissionDialog(@NonNull Context context, String content, int imageResourceId, String imageResourceTips, View.OnClickListener onClickListener) {
        super(context);
        this.title = context.getResources().getString(R.string.permissionTips);
        this.content = content;
        this.imageResourceId = imageResourceId;
        this.imageResourceTips = imageResourceTips;
        this.onNextButtonClickListener = onClickListener;

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.dialog_permission);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        permissionTitle.setText(title);
        permissionContent.setText(content);
        permissionImage.setImageResource(imageResourceId);
        permissionImageTips.setText(imageResourceTips);
    }

    /**
     * A null listener leaves the next button with no handler, so tapping it runs nothing.
     */
    @Override
    protected void initData() {
        permissionNextButton.setOnClickListener(onNextButtonClickListener);
    }

    /**
     * Writes only to the view, not to the stored title, so a call before binding is silently
     * dropped and initView later shows the constructor's title instead. The other setters below
     * behave the same way.
     */
    public void setTitle(String title) {
        if (permissionTitle != null) {
            permissionTitle.setText(title);
        }
    }

    public void setContent(String content) {
        if (permissionContent != null) {
            permissionContent.setText(content);
        }
    }

    public void setImageResourceTips(String text) {
        if (permissionImageTips != null) {
            permissionImageTips.setText(text);
        }
    }

    public void setImageResource(int imageResource) {
        if (permissionImage != null) {
            permissionImage.setImageResource(imageResource);
        }
    }

    /**
     * 设置容器的高度
     *
     * @param height 单位像素PX
     */
    public void setPermissionContainerHeight(int height) {
        // The cast to LinearLayout.LayoutParams assumes the container's parent is a LinearLayout;
        // any other parent type throws ClassCastException. Setting the params again is what
        // applies the new height, e.g. 600 replaces the layout's height with 600 px.
        if (permissionContainer != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) permissionContainer.getLayoutParams();
            layoutParams.height = height;
            permissionContainer.setLayoutParams(layoutParams);
        }
    }
}
