package com.zalmedor.greennet.animation;

import android.view.animation.Interpolator;

/**
 * Cubic ease-in for the first half and ease-out for the second; for example, input 0.5 returns
 * 0.5.
 */
public class EaseInOutCubicInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        if ((input /= 0.5f) < 1) return 0.5f * input * input * input;
        return 0.5f * ((input -= 2) * input * input + 2);
    }

}
