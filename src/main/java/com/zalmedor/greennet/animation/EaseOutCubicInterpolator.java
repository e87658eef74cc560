package com.zalmedor.greennet.animation;

import android.view.animation.Interpolator;

/**
 * Cubic ease-out: it starts fast and slows, mapping 0 to 0 and 1 to 1.
 */
public class EaseOutCubicInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return ((input -= 1) * input * input + 1);
    }

}
