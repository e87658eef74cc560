/*
 * LinearLayout that replaces its background at construction with a shadow drawable, which
 * ShadowDrawableFactory builds from fixed resource ids and centered gravity.
 */
package com.zalmedor.greennet.views;

import app.helpers.ShadowDrawableFactory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

public class RoundLinearLayoutNormal extends LinearLayout {



    public RoundLinearLayoutNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the XML inflation constructor exists, and the background is applied here so it is
        // in place before the first draw.
        applyBackground();
    }

    private void applyBackground() {
        setBackground(ShadowDrawableFactory.createShadowDrawable(
                this, 2131099863, 2131165425,
                2131099859, 2131165424,
                Gravity.CENTER
        ));
    }
}
