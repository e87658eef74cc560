/*
 * Binds the single back button of a HelpActivity from its layout through ButterKnife's
 * required-view helper, and nulls it on unbind, which throws if run a second time.
 */
package com.zalmedor.greennet.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.zalmedor.greennet.R;

import butterknife.internal.Utils;

public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity target;

    public HelpActivity_ViewBinding(HelpActivity target, View source) {
        this.target = target;

        target.backButton = Utils.findRequiredViewAsType(source, R.id.back, "field 'backButton'", ImageView.class);
    }

    @Override
    public void unbind() {
        HelpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backButton = null;
    }
}
