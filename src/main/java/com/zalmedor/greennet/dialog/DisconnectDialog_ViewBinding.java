/*
 * Fills DisconnectDialog's label and ad frame from a source view by id and expected class, and
 * nulls both fields again on unbind.
 */
package com.zalmedor.greennet.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalmedor.greennet.R;

import binding.ViewFinder;

public class DisconnectDialog_ViewBinding implements Unbinder {
  private DisconnectDialog target;

  public DisconnectDialog_ViewBinding(DisconnectDialog target, View source) {
    this.target = target;

    target.disconnectLabel = ViewFinder.findRequiredView(source, R.id.disconnect_label, "field 'disconnectLabel'", TextView.class);
    target.frameLayout = ViewFinder.findRequiredView(source, R.id.fl_adplaceholder, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DisconnectDialog target = this.target;
    // A repeated unbind finds target already null and simply returns.
    if (target == null) return;
    // Clearing the reference before the fields is what sends later calls down that early return.
    this.target = null;

    target.disconnectLabel = null;
    target.frameLayout = null;
  }
}
