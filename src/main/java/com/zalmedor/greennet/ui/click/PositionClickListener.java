/*
 * Ties a fixed item position to a click listener, so one shared callback serving many views learns
 * both the position and the view that was clicked.
 */
package com.zalmedor.greennet.ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
	final OnItemClickCallback callback;
	final int position;

	public PositionClickListener(OnItemClickCallback cb, int pos) {
		callback = cb;
		position = pos;
	}

	@Override
	public void onClick(final View v) {
		callback.onItemClick(position, v);
	}

	public interface OnItemClickCallback {
		void onItemClick(int position, View v);
	}
}
