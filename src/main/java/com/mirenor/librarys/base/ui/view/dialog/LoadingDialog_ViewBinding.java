/*
 * Connects a LoadingDialog to its layout. The constructor finds the RelativeLayout with id
 * dialog_loading_rv under the source view and stores it in the dialog's field, and unbind clears
 * that field again.
 */
package com.mirenor.librarys.base.ui.view.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirenor.librarys.base.R;

import java.lang.IllegalStateException;
import java.lang.Override;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    target.dialogLoadingRv = Utils.findRequiredViewAsType(source, R.id.dialog_loading_rv, "field 'dialogLoadingRv'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingDialog target = this.target;
    // The target was nulled by the first unbind, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogLoadingRv = null;
  }
}
