/*
 * Binds the radio buttons and related views of a SettingsActivity: five radio buttons, a list row
 * and divider tied to the wg option, a premium-required label and a back button. All lookups use
 * ViewFinder with typed casts except the divider, which stays a plain View. No listeners are set,
 * so unbind only nulls the nine fields and throws if called twice.
 */
package com.zalmedor.greennet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.zalmedor.greennet.R;

import binding.ViewFinder;

public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;

    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        // The radio buttons are bound one by one. This class does not group them or set which one
        // is checked.
        target.autoRadioBtn = ViewFinder.findViewAsType(source, R.ViewIds.auto_radiobtn, "field 'autoRadioBtn'", RadioButton.class);
        target.oudpRadioBtn = ViewFinder.findViewAsType(source, R.ViewIds.oudp_radiobtn, "field 'oudpRadioBtn'", RadioButton.class);
        target.otcpRadioBtn = ViewFinder.findViewAsType(source, R.ViewIds.otcp_radiobtn, "field 'otcpRadioBtn'", RadioButton.class);
        target.wgRadioBtn = ViewFinder.findViewAsType(source, R.ViewIds.wg_radiobtn, "field 'wgRadioBtn'", RadioButton.class);
        target.veerRadioBtn = ViewFinder.findViewAsType(source, R.ViewIds.veer_radiobtn, "field 'veerRadioBtn'", RadioButton.class);
        target.wgListItem = ViewFinder.findViewAsType(source, R.ViewIds.wg_list_item, "field 'wgListItem'", LinearLayout.class);
        // Bound as plain View, so the divider can be any view type.
        target.wgDividerView = ViewFinder.findView(source, R.ViewIds.wg_divider_view, "field 'wgDividerView'");
        target.protocolPremiumRequiredLabelIv = ViewFinder.findViewAsType(source, R.ViewIds.protocol_premium_required_label, "field 'protocolPremiumRequiredLabelIv'", AppCompatImageView.class);
        // backBtn reads the button_dismiss id, not back as the help and ads screens do.
        target.backBtn = ViewFinder.findViewAsType(source, R.ViewIds.button_dismiss, "field 'backBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.autoRadioBtn = null;
        target.oudpRadioBtn = null;
        target.otcpRadioBtn = null;
        target.wgRadioBtn = null;
        target.veerRadioBtn = null;
        target.wgListItem = null;
        target.wgDividerView = null;
        target.protocolPremiumRequiredLabelIv = null;
        target.backBtn = null;
    }
}
