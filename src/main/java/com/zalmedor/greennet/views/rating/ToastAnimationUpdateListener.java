/*
 * Maps each frame's fraction onto the toast container's alpha, scale and upward offset, reading
 * the toast's interpolator on every frame.
 */
package com.zalmedor.greennet.views.rating;

import android.animation.ValueAnimator;
import android.os.Build;

class ToastAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RatingToast toast;
    final int offset;

    ToastAnimationUpdateListener(final RatingToast toast, final int offset) {
        this.toast = toast;
        this.offset = offset;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final float animatedFraction = (float) valueAnimator.getAnimatedValue();
        // Fades in while shrinking during the first quarter, fades out during the last quarter.
        final float scale;
        float alpha;
        // At fraction 0.125, alpha is 0.5 and scale 1.25.
        if (animatedFraction <= .25f) {
            alpha = animatedFraction * 4;
            scale = 1.5f - 0.5f * alpha;
        } else if (animatedFraction >= .75f) {
            alpha = (1 - animatedFraction) * 4;
            scale = 1.0f;
        } else {
            alpha = 1.0f;
            scale = 1.0f;
        }
        // rt stays 0 through the first quarter, then rises linearly to 1; fraction 0.625 gives rt
        // 0.5, which the default curve maps to half the offset.
        final float rt = Math.max(animatedFraction - .25f, 0) / 0.75f;
        final int translation = (int) (offset * toast.interpolator.getInterpolation(rt));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            toast.container.setAlpha(alpha);
            toast.container.setScaleX(scale);
            toast.container.setScaleY(scale);
            // Negated so the container moves up the screen.
            toast.container.setTranslationY(-translation);
        }
    }
}
