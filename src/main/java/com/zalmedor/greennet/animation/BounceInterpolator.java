/*
 * Ease-in bounce, made by mirroring a four-arc ease-out bounce so that the small hops come first.
 */
package com.zalmedor.greennet.animation;

import android.view.animation.Interpolator;

public class BounceInterpolator implements Interpolator{
    @Override
    public float getInterpolation(float input) {
        // Mirroring maps the ends correctly: input 0 becomes 1, the last arc gives a bounce of 1,
        // and the result is 0.
        input = 1 - input;

        float n1 = 7.5625f;
        float d1 = 2.75f;
        float bounce;

        if (input < (1 / 2.75)) {
            bounce = n1 * input * input;
        } else if (input < (2 / 2.75)) {
            input -= 1.5f / d1;
            bounce = n1 * input * input + .75f;
        } else if (input < (2.5 / 2.75)) {
            input -= 2.25f / d1;
            bounce = n1 * input * input + .9375f;
        } else {
            input -= 2.625f / d1;
            bounce = n1 * input * input + .984375f;
        }
        return 1 - bounce;
    }
}
