/*
 * Sets one star view's X and Y scale to spring.c() on every b callback, with no index check or
 * highlight step.
 */
package com.zalmedor.greennet.views.rating;

import android.view.View;

import d.b.a.d_2;
import d.b.a.e_2;

class StarScaleListener extends d_2 {
    final RatingStarView rating;
    final View star;

    StarScaleListener(final RatingStarView rating, final View star) {
        this.rating = rating;
        this.star = star;
    }

    @Override
    public void b(final e_2 spring) {
        final float value = (float) spring.c();
        star.setScaleX(value);
        star.setScaleY(value);
    }
}
