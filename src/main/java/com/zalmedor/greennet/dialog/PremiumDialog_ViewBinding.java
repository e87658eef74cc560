/*
 * Fills PremiumDialog's waiting label, progress bar and Lottie view from a source view by id and
 * type, and nulls them again on unbind.
 */
package com.zalmedor.greennet.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmedor.greennet.R;

import butterknife.internal.Utils;

public class PremiumDialog_ViewBinding implements Unbinder {
  private PremiumDialog target;

  public PremiumDialog_ViewBinding(PremiumDialog target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails when an id is missing or has another type, naming
    // the quoted field in its message.
    target.premiumWaitingLabel = Utils.findRequiredViewAsType(source, R.id.premium_waiting_label, "field 'premiumWaitingLabel'", TextView.class);
    target.premiumProgressBar = Utils.findRequiredViewAsType(source, R.id.premium_progressbar, "field 'premiumProgressBar'", ProgressBar.class);
    target.checkAnimationLav = Utils.findRequiredViewAsType(source, R.id.check_animation_lav, "field 'checkAnimationLav'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    PremiumDialog target = this.target;
    // Each binding can be unbound once; a second call finds target null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the views is what makes that second call fail.
    this.target = null;

    target.premiumWaitingLabel = null;
    target.premiumProgressBar = null;
    target.checkAnimationLav = null;
  }
}
