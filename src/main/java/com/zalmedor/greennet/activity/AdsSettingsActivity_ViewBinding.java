package com.zalmedor.greennet.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.zalmedor.greennet.R;

import binding.ViewFinder;

/**
 * Fills the ads settings activity's fields from the given root view; unbind nulls them so the
 * views are not kept alive.
 */
public class AdsSettingsActivity_ViewBinding implements Unbinder {
    private AdsSettingsActivity target;

    public AdsSettingsActivity_ViewBinding(AdsSettingsActivity target, View source) {
        this.target = target;

        // The id button_dismiss is shared with the help and settings screens, so all three bind
        // their back button from the same layout id.
        target.backBtn = ViewFinder.findViewAsType(source, R.ViewIds.button_dismiss, "field 'backBtn'", ImageView.class);
        target.personalizedChb = ViewFinder.findViewAsType(source, R.ViewIds.personalized_checkbox, "field 'personalizedChb'", CheckBox.class);
        target.personalizedContainerItem = ViewFinder.findViewAsType(source, R.ViewIds.personalized_container_item, "field 'personalizedContainerItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AdsSettingsActivity target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBtn = null;
        target.personalizedChb = null;
        target.personalizedContainerItem = null;
    }
}
