/*
 * Makes a view pulse by scaling it about its centre to 110% and back. The two scale animations
 * loop by starting each other from their end callbacks. Each callback reapplies the durations and
 * interpolators for the current state, so setState takes effect on the next leg. startWithOffset
 * starts the loop only when it is not already animating.
 */
package com.zalmedor.greennet.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class PulseAnimator {
    private final Animation expandAnimation;
    private final Animation shrinkAnimation;

    private final View view;
    private boolean animating;
    private boolean stopRequested;
    /**
     * Selects a timing preset in configureAnimations: 0 to 3 are defined, and any other value
     * keeps whatever was last applied.
     */
    private int state;

    public PulseAnimator(final View view) {
        expandAnimation = new ScaleAnimation(
                1.0f, 1.1f,
                1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        shrinkAnimation = new ScaleAnimation(
                1.1f, 1.0f,
                1.1f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        state = 0;

        animating = false;
        stopRequested = false;

        this.view = view;

        PulseAnimator pulse = this;

        expandAnimation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                pulse.configureAnimations();
                // Resets the delay so that only the first expansion after startWithOffset waits;
                // later loops expand at once.
                pulse.expandAnimation.setStartOffset(0);
                pulse.view.startAnimation(pulse.shrinkAnimation);
            }
        });

        shrinkAnimation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                pulse.configureAnimations();
                if (pulse.stopRequested) {
                    pulse.animating = false;
                } else {
                    pulse.view.startAnimation(pulse.expandAnimation);
                }
            }
        });
    }

    /**
     * Sets both animations per state; for example, state 2 gives a 1300 ms expansion and an 800 ms
     * shrink, a 2.1 s cycle.
     */
    private void configureAnimations(){
        switch (state) {
            case 0:
                expandAnimation.setDuration(2300L);
                expandAnimation.setInterpolator(new EaseInOutCubicInterpolator());
                shrinkAnimation.setDuration(1800L);
                shrinkAnimation.setInterpolator(new EaseOutCubicInterpolator());
                break;
            case 1:
                expandAnimation.setDuration(4500L);
                expandAnimation.setInterpolator(new EaseInBackInterpolator());
                shrinkAnimation.setDuration(3000L);
                shrinkAnimation.setInterpolator(new BackInOutInterpolator());
                break;
            case 2:
                expandAnimation.setDuration(1300L);
                expandAnimation.setInterpolator(new ElasticInOutInterpolator());
                shrinkAnimation.setDuration(800L);
                shrinkAnimation.setInterpolator(new ElasticOutInterpolator());
                break;
            case 3:
                expandAnimation.setDuration(1300L);
                expandAnimation.setInterpolator(new BounceInterpolator());
                shrinkAnimation.setDuration(800L);
                shrinkAnimation.setInterpolator(new BackInOutInterpolator());
                break;
            default:
                break;
        }
    }

    /**
     * Applies only when a leg ends and configureAnimations runs again.
     */
    public void setState(int state) {
        this.state = state;

    }

    public void start() {
        startWithOffset(0);
    }

    /**
     * The offset is in milliseconds. While a pulse runs nothing restarts: the new offset applies
     * to the next expansion, unless a running expansion ends first and resets it to 0.
     */
    public void startWithOffset(long offset) {
        stopRequested = false;
        expandAnimation.setStartOffset(offset);
        if (!animating) {
            view.startAnimation(expandAnimation);
            animating = true;
        }
    }

}
