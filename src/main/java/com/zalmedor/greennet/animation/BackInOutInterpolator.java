/*
 * Eases in and out with overshoot: the first half dips below 0, the second passes 1, and input 0.5
 * gives 0.5.
 */
package com.zalmedor.greennet.animation;

import android.view.animation.Interpolator;

public class BackInOutInterpolator implements Interpolator{
    static final float s = 1.70158f * 1.525f;

    @Override
    public float getInterpolation(float input) {
        if ((input *= 2) < 1) return 0.5f * (input * input * (((s) + 1) * input - s));
        return 0.5f * ((input -= 2) * input * (((s) + 1) * input + s) + 2);
    }
}
