package com.zalmedor.greennet.animation;

import android.view.animation.Interpolator;

/**
 * Ease-in with anticipation: the output goes below 0 early and reaches exactly 1 at input 1.
 */
public class EaseInBackInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return (float)(input * input * ((2.70158f * input) - 1.70158f));
    }

}
