/*
 * Binds the back button, the consent check box and its clickable row of an AdsSettingsActivity
 * from a layout, and nulls them on unbind. Lookups go through ButterKnife's required-view helper,
 * so a missing id stops construction. No click listeners are attached here, so unbind only clears
 * fields.
 */
package com.zalmedor.greennet.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.zalmedor.greennet.R;

import butterknife.internal.Utils;

public class AdsSettingsActivity_ViewBinding implements Unbinder {
    private AdsSettingsActivity target;

    public AdsSettingsActivity_ViewBinding(AdsSettingsActivity target, View source) {
        this.target = target;

        // The id back is shared with the help screen, so both bind their back button from the
        // same layout id.
        target.backButton = Utils.findRequiredViewAsType(source, R.id.back, "field 'backButton'", ImageView.class);
        target.consentCheckBox = Utils.findRequiredViewAsType(source, R.id.umpPersonalizedAdsCheckBox, "field 'consentCheckBox'", CheckBox.class);
        target.consentRow = Utils.findRequiredViewAsType(source, R.id.umpConsentClickableRow, "field 'consentRow'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AdsSettingsActivity target = this.target;
        // Guards against a double unbind: the first call clears the target reference, so a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backButton = null;
        target.consentCheckBox = null;
        target.consentRow = null;
    }
}
