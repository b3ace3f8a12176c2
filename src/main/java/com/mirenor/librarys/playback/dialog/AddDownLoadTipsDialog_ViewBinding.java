/*
 * Binds the three views of AddDownLoadTipsDialog from its layout and clears them again. The
 * constructor looks up each id in source and casts it. unbind nulls the fields and drops the
 * target.
 */
package com.mirenor.librarys.playback.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirenor.librarys.base.R;

import java.lang.IllegalStateException;
import java.lang.Override;

public class AddDownLoadTipsDialog_ViewBinding implements Unbinder {
  private AddDownLoadTipsDialog target;

  @UiThread
  public AddDownLoadTipsDialog_ViewBinding(AddDownLoadTipsDialog target, View source) {
    this.target = target;

    // The quoted field name goes into the error thrown when the view is missing or of another
    // type.
    target.dialogTvAdddownloadRepeat = Utils.findRequiredViewAsType(source, R.id.dialog_tv_adddownload_repeat, "field 'dialogTvAdddownloadRepeat'", TextView.class);
    target.dialogTvAddDownloadContext = Utils.findRequiredViewAsType(source, R.id.dialog_tv_add_download_context, "field 'dialogTvAddDownloadContext'", TextView.class);
    target.dialogLlAdddownload = Utils.findRequiredViewAsType(source, R.id.dialog_ll_adddownload, "field 'dialogLlAdddownload'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDownLoadTipsDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTvAdddownloadRepeat = null;
    target.dialogTvAddDownloadContext = null;
    target.dialogLlAdddownload = null;
  }
}
