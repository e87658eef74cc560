package com.zalmedor.greennet.animation;

import android.view.animation.Interpolator;

/**
 * Exponential ease-in-out: the output stays near 0, climbs steeply through 0.5 at input 0.5, and
 * flattens near 1.
 */
public class ElasticInOutInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        // The exponential never lands on the ends; input 0 would otherwise give about 0.0005.
        if (input == 0) return 0f;

        if (input == 1f) return 1f;

        input /= 0.5f;
        float shifted = input - 1;

        if (input < 1) {
            return (float) (Math.pow(2, 10 * shifted) * 0.5);
        }
        return (float) ((-Math.pow(2, -10 * shifted) + 2) * 0.5);
    }

}
