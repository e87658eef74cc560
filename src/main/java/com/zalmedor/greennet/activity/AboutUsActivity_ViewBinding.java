/*
 * Binds four views from an inflated layout onto fields of an AboutUsActivity and clears them on
 * unbind. All lookups happen in the constructor through ButterKnife's required-view helper, which
 * fails when an id is missing or the view has the wrong type.
 */
package com.zalmedor.greennet.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalmedor.greennet.R;

import butterknife.internal.Utils;

public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    /**
     * source must be the root that holds all four ids, and the view at token_container must be a
     * LinearLayout for tokenContainerLv.
     */
    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        target.versionTv = Utils.findRequiredViewAsType(source, R.id.about_us_version_tv, "field 'versionTv'", TextView.class);
        target.tokenTv = Utils.findRequiredViewAsType(source, R.id.token_tv, "field 'tokenTv'", TextView.class);
        target.userIdTv = Utils.findRequiredViewAsType(source, R.id.userId_tv, "field 'userIdTv'", TextView.class);
        target.tokenContainerLv = Utils.findRequiredViewAsType(source, R.id.token_container, "field 'tokenContainerLv'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.versionTv = null;
        target.tokenTv = null;
        target.userIdTv = null;
        target.tokenContainerLv = null;
    }
}
