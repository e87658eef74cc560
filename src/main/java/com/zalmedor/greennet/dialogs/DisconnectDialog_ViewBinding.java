/*
 * Assigns DisconnectDialog's label and ad placeholder from its root view by id, and throws if
 * either is missing or has another type. It runs from ButterKnife.bind in onViewCreated, before
 * the dialog puts content into frameLayout.
 */
package com.zalmedor.greennet.dialogs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmedor.greennet.R;

public class DisconnectDialog_ViewBinding implements Unbinder {
  public DisconnectDialog_ViewBinding(DisconnectDialog target, View source) {

    target.disconnectLabel = Utils.findRequiredViewAsType(source, R.id.disconnect_label, "field 'disconnectLabel'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
