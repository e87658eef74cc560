/*
 * Fills a ProtocolListAdapter$ViewHolder's four view fields from its item view by id. It throws if
 * an id is missing or a view has another type.
 */
package com.zalmedor.greennet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmedor.greennet.R;

public class ProtocolListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The row layout uses location ids; for example, location_title becomes protocolTitle and
   * location_selected_icon becomes protocolSelectedIv.
   */
  public ProtocolListAdapter$ViewHolder_ViewBinding(ProtocolListAdapter$ViewHolder target, View source) {

    target.cityLabel = Utils.findRequiredViewAsType(source, R.id.location_cities_label, "field 'cityLabel'", TextView.class);
    target.protocolTitle = Utils.findRequiredViewAsType(source, R.id.location_title, "field 'protocolTitle'", TextView.class);
    target.protocolIconIv = Utils.findRequiredViewAsType(source, R.id.location_icon, "field 'protocolIconIv'", AppCompatImageView.class);
    target.protocolSelectedIv = Utils.findRequiredViewAsType(source, R.id.location_selected_icon, "field 'protocolSelectedIv'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
  }
}
