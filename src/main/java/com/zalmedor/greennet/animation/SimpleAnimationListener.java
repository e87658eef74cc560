package com.zalmedor.greennet.animation;

import android.view.animation.Animation;

/**
 * Animation listener whose callbacks do nothing, so that a subclass overrides only the ones it needs.
 */
public abstract class SimpleAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
