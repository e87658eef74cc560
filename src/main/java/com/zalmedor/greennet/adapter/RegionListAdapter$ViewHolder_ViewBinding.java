/*
 * Fills the six view fields of a RegionListAdapter.ViewHolder from one row view by resource id,
 * and clears them again on unbind. The constructor does every lookup up front. unbind nulls the
 * fields and drops the target, so a second call returns early.
 */
package com.zalmedor.greennet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.zalmedor.greennet.R;

import binding.ViewFinder;

public class RegionListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RegionListAdapter.ViewHolder target;

    public RegionListAdapter$ViewHolder_ViewBinding(RegionListAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted string names the target field for ViewFinder. The ids and view types here
        // must stay in step with the @BindView annotations on ViewHolder.
        target.cityLabel = ViewFinder.findViewAsType(source, R.id.location_cities_label, "field 'cityLabel'", TextView.class);
        target.regionTitle = ViewFinder.findViewAsType(source, R.id.location_title, "field 'regionTitle'", TextView.class);
        target.locationIconIv = ViewFinder.findViewAsType(source, R.id.location_icon, "field 'locationIconIv'", AppCompatImageView.class);
        target.locationSelectedIv = ViewFinder.findViewAsType(source, R.id.location_selected_icon, "field 'locationSelectedIv'", AppCompatImageView.class);
        target.locationPremiumStateIv = ViewFinder.findViewAsType(source, R.id.location_premium_state, "field 'locationPremiumStateIv'", AppCompatImageView.class);
        target.lockStateIv = ViewFinder.findViewAsType(source, R.id.lock_state, "field 'lockStateIv'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        // A null target means unbind has already run once.
        if (target == null) {
            return;
        }
        target.cityLabel = null;
        target.regionTitle = null;
        target.locationIconIv = null;
        target.locationSelectedIv = null;
        target.locationPremiumStateIv = null;
        target.lockStateIv = null;
        target = null;
    }
}
