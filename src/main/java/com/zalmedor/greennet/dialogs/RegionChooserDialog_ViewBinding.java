/*
 * Finds the region list, its progress bar and the no-server message in a RegionChooserDialog's
 * view by id, and assigns them to its fields. A missing id or a view of the wrong type throws, and
 * unbind does nothing.
 */
package com.zalmedor.greennet.dialogs;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmedor.greennet.R;

public class RegionChooserDialog_ViewBinding implements Unbinder {
  public RegionChooserDialog_ViewBinding(RegionChooserDialog target, View source) {

    target.regionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.locations_list_rv, "field 'regionsRecyclerView'", RecyclerView.class);
    target.regionsProgressBar = Utils.findRequiredViewAsType(source, R.id.regions_progress, "field 'regionsProgressBar'", ProgressBar.class);
    target.noServerTv = Utils.findRequiredViewAsType(source, R.id.no_server, "field 'noServerTv'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
