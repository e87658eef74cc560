/*
 * Finds the protocol list, its progress bar and the no-protocol message in a
 * ProtocolChooserDialog's view by id, and assigns them to the dialog's fields. Each lookup throws
 * if the id is missing or the view has another type, and unbind leaves the fields set.
 */
package com.zalmedor.greennet.dialogs;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmedor.greennet.R;

public class ProtocolChooserDialog_ViewBinding implements Unbinder {
  public ProtocolChooserDialog_ViewBinding(ProtocolChooserDialog target, View source) {

    target.protocolsRecyclerView = Utils.findRequiredViewAsType(source, R.id.protocols_list_rv, "field 'protocolsRecyclerView'", RecyclerView.class);
    target.protocolsProgressBar = Utils.findRequiredViewAsType(source, R.id.protocols_progress, "field 'protocolsProgressBar'", ProgressBar.class);
    target.noProtocolTv = Utils.findRequiredViewAsType(source, R.id.no_protocol, "field 'noProtocolTv'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
