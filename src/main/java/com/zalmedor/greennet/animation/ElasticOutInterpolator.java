package com.zalmedor.greennet.animation;

import android.view.animation.Interpolator;

/**
 * Exponential ease-out, 1 − 2^(−10x), with input 1 pinned to exactly 1.
 */
public class ElasticOutInterpolator implements Interpolator{
    @Override
    public float getInterpolation(float input) {
        return (float) (input == 1 ? 1 : 1 - Math.pow(2, -10 * input));
    }
}
