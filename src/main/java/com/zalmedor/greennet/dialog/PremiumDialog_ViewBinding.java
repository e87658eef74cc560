package com.zalmedor.greennet.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmedor.greennet.R;

import binding.ViewFinder;

public class PremiumDialog_ViewBinding implements Unbinder {
  private PremiumDialog target;

  /**
   * All three views are required; a layout missing any id fails at bind time.
   */
  public PremiumDialog_ViewBinding(PremiumDialog target, View source) {
    this.target = target;

    target.premiumWaitingLabel = ViewFinder.findRequiredView(source, R.id.premium_waiting_label, "field 'premiumWaitingLabel'", TextView.class);
    target.premiumProgressBar = ViewFinder.findRequiredView(source, R.id.premium_progressbar, "field 'premiumProgressBar'", ProgressBar.class);
    target.checkAnimationLav = ViewFinder.findRequiredView(source, R.id.check_animation_lav, "field 'checkAnimationLav'", LottieAnimationView.class);
  }
}
