/*
 * Holds the views of one protocol row. The fields have package access so the binding class in this
 * package can fill them, and they stay null until that binding runs.
 */
package com.zalmedor.greennet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public class ProtocolListAdapter$ViewHolder extends RecyclerView.ViewHolder {
  TextView cityLabel;
  AppCompatImageView protocolIconIv;
  AppCompatImageView protocolSelectedIv;
  TextView protocolTitle;

  protected ProtocolListAdapter$ViewHolder(View itemView) {
    super(itemView);
  }
}
