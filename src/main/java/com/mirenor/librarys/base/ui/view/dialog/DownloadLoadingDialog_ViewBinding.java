/*
 * Fills the three view fields of a DownloadLoadingDialog from its view tree and clears them again
 * on unbind. The single-argument constructor searches the dialog window's decor view, and each
 * lookup throws if the id is missing or the view has another type.
 */
package com.mirenor.librarys.base.ui.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirenor.librarys.base.R;

public class DownloadLoadingDialog_ViewBinding implements Unbinder {
  private DownloadLoadingDialog target;

  @UiThread
  public DownloadLoadingDialog_ViewBinding(DownloadLoadingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadLoadingDialog_ViewBinding(DownloadLoadingDialog target, View source) {
    this.target = target;

    target.downloadProgressBar = Utils.findRequiredViewAsType(source, R.id.download_progressBar, "field 'downloadProgressBar'", ProgressBar.class);
    target.downloadTvProgress = Utils.findRequiredViewAsType(source, R.id.download_tv_progress, "field 'downloadTvProgress'", TextView.class);
    target.downloadIvClose = Utils.findRequiredViewAsType(source, R.id.download_iv_close, "field 'downloadIvClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadLoadingDialog target = this.target;
    // A second unbind throws instead of doing nothing, and clearing target before the fields makes
    // every later call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadProgressBar = null;
    target.downloadTvProgress = null;
    target.downloadIvClose = null;
  }
}
