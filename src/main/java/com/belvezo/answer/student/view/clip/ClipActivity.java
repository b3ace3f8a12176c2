/*
 * Lets the user pick a square region of an image and returns it as a saved file. The image path
 * arrives in the "path" extra. The presenter decodes the image at reduced size, ClipView shows it
 * and cuts out the square, and the presenter writes the file off the main thread. It then reports
 * back through clipOk, which finishes with RESULT_OK and the new path under the same "path" extra.
 * Cancel finishes with RESULT_CANCELED and no data.
 */
package com.belvezo.answer.student.view.clip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.R;

/**
 * 图片裁剪：显示extra "path"的图片，裁出正方形存成文件，
 * 以RESULT_OK返回，extra "path"为裁剪后图片的路径。
 */
public class ClipActivity extends AutoBaseActivity<ClipPresenter> implements ClipContract.View {

    @BindView(R.id.clip_view)
    ClipView clip_view;

    private ClipComponent clipComponent;

    @OnClick({R.id.tv_clip_cancel, R.id.tv_clip_confirm})
    public void onClickToDo(View v) {
        switch (v.getId()) {
            case R.id.tv_clip_cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_clip_confirm:
                // clip() returns null when no image is loaded or the view has no size yet. In that
                // case the tap does nothing and no loading dialog appears.
                Bitmap bitmap = clip_view.clip();
                if (bitmap != null) {
                    // The dialog stays up until the presenter hides it, on either success or
                    // failure.
                    loadingDialog(true, "正在保存…");
                    mPresenter.saveClip(bitmap);
                }
                break;
        }
    }

    @Override
    protected void loadViewLayout() {
        // Hides the status bar so the crop area can use the full screen height.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_clip);
    }

    @Override
    protected void initInject() {
        // Builds the component from the application-wide component. inject fills mPresenter, so
        // this must run before the presenter is used. Only appComponent is required by the
        // builder.
        clipComponent = DaggerClipComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .build();
        clipComponent.inject(this);
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processView() {

    }

    @Override
    protected void processLogic() {
        // A missing, empty or undecodable path yields null. The toast is shown, and the screen
        // stays open with an empty crop view, where confirm then does nothing.
        Bitmap bitmap = mPresenter.loadBitmap(getIntent().getStringExtra("path"));
        if (bitmap == null) {
            showToast("图片加载失败", Toast.LENGTH_SHORT);
        } else {
            clip_view.setBitmap(bitmap);
        }
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    public void clipOk(String path) {
        Intent intent = new Intent();
        intent.putExtra("path", path);
        setResult(RESULT_OK, intent);
        finish();
    }
}
