/*
 * Looks up DownloadDialog's five labels by resource id and assigns them to its fields, then clears
 * them on unbind. findRequiredViewAsType fails when an id is absent or has the wrong view type,
 * and the quoted field name appears in that failure message.
 */
package com.belvezo.answer.student.ui.dialog;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class DownloadDialog_ViewBinding<T extends DownloadDialog> implements Unbinder {
  protected T target;

  public DownloadDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvDownloadSize = finder.findRequiredViewAsType(source, R.id.tv_download_size, "field 'tvDownloadSize'", TextView.class);
    target.tvDownloadOk = finder.findRequiredViewAsType(source, R.id.tv_download_ok, "field 'tvDownloadOk'", TextView.class);
    target.tvDownloadCencel = finder.findRequiredViewAsType(source, R.id.tv_download_cencel, "field 'tvDownloadCencel'", TextView.class);
    target.tvDownloadFilePath = finder.findRequiredViewAsType(source, R.id.tv_download_file_path, "field 'tvDownloadFilePath'", TextView.class);
    target.tvDownloadPath = finder.findRequiredViewAsType(source, R.id.tv_download_path, "field 'tvDownloadPath'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDownloadSize = null;
    target.tvDownloadOk = null;
    target.tvDownloadCencel = null;
    target.tvDownloadFilePath = null;
    target.tvDownloadPath = null;

    // Dropping the reference lets the dialog be collected, and it marks this binding as used up.
    this.target = null;
  }
}
