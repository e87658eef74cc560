/*
 * Fills RegionChooserDialog's RecyclerView, progress bar and noServerTv label from a source view
 * by id and expected class, and nulls them again on unbind.
 */
package com.zalmedor.greennet.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalmedor.greennet.R;

import binding.ViewFinder;

public class RegionChooserDialog_ViewBinding implements Unbinder {
  private RegionChooserDialog target;

  public RegionChooserDialog_ViewBinding(RegionChooserDialog target, View source) {
    this.target = target;

    // Each lookup passes the id, a description naming the target field and the class the view must
    // have.
    target.regionsRecyclerView = ViewFinder.findRequiredView(source, R.id.locations_list_rv, "field 'regionsRecyclerView'", RecyclerView.class);
    target.regionsProgressBar = ViewFinder.findRequiredView(source, R.id.regions_progress, "field 'regionsProgressBar'", ProgressBar.class);
    target.noServerTv = ViewFinder.findRequiredView(source, R.id.no_server, "field 'noServerTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RegionChooserDialog target = this.target;
    // Unbinding twice throws, because the first call nulls target before clearing the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regionsRecyclerView = null;
    target.regionsProgressBar = null;
    target.noServerTv = null;
  }
}
