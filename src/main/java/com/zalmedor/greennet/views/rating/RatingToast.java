/*
 * Shows a full-screen, long-duration toast whose inflated container fades in, rises and fades out.
 * A static entry point opens the app's store listing and then shows that toast after a delay. The
 * view is attached only in show, which then starts a ValueAnimator on API 11 and up. A separate
 * update listener maps each frame's fraction onto the container's alpha, scale and upward
 * translation, and cancel stops that animator before the toast is dismissed.
 */
package com.zalmedor.greennet.views.rating;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import com.zalmedor.greennet.R;
import app.helpers.Scheduler;

public class RatingToast extends Toast {
  private final Context context;
  private final View view;
  public final ViewGroup container;

  /**
   * Replaced on each startAnimation and set to null by cancel; it is null before the first show.
   */
  public ValueAnimator animator;
  /**
   * Read by the update listener on every frame to ease the upward travel, so reassigning it
   * changes the easing.
   */
  public Interpolator interpolator = new AccelerateDecelerateInterpolator();

  public RatingToast(Context context) {
    super(context);
    this.context = context;

    view = LayoutInflater.from(context).inflate(R.layout.views_rating_toast, null);
    container = (ViewGroup) view.findViewById(R.id.toast_container);
    setGravity(Gravity.FILL, 0, 0);
    setDuration(LENGTH_LONG);
  }

  public static void rateOnPlayStore(final Activity activity, String authority) {

    // The web URL is built from the application's package name, so it points at this app's own
    // listing.
    final Intent launchIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName()));
    // A copy of the intent is first pinned to the store app; if no such activity exists, the
    // unpinned original is started so another handler can open the URL.
    try {
      activity.startActivity(new Intent(launchIntent)
          .setPackage("com.android.vending"));
    } catch (ActivityNotFoundException ignored) {
      activity.startActivity(launchIntent);
    }

    showDelayed(activity);
  }

  private static void showDelayed(final Context context) {
    if (context != null) {
      Scheduler.postDelayed2(new Runnable() {
        @Override
        public void run() {
          new RatingToast(context).show();
        }
      }, 1200);
    }
  }

  public void applyToastView() {
    super.setView(view);
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public void startAnimation() {
    final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    int halfHeight = wm.getDefaultDisplay().getHeight() / 2;
    int quarter = wm.getDefaultDisplay().getHeight() / 4;
    final int topMargin = wm.getDefaultDisplay().getHeight() / 4;
    // topMargin equals quarter, so offset is half the display height after integer division; for a
    // 1920-pixel display, 960 + 480 - 480 = 960.
    final int offset = halfHeight + quarter - topMargin;
    // Stops a previous run so two animators never drive the same container.
    if (animator != null && animator.isRunning()) {
      animator.cancel();
    }

    animator = ValueAnimator.ofFloat(0f, 1f);
    animator.addUpdateListener(new ToastAnimationUpdateListener(this, offset));

    animator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        animator.cancel();
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
    animator.setDuration(1500);
    // One repeat with RESTART plays the 0-to-1 run twice, 3000 ms in all.
    animator.setRepeatCount(1);
    animator.setRepeatMode(ValueAnimator.RESTART);
    animator.setInterpolator(new LinearInterpolator());
    animator.start();
  }

  @Override
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public void cancel() {
    cancelInternal();
    super.cancel();
  }

  private void cancelInternal() {
    if (animator != null)
      animator.cancel();
    animator = null;
  }

  @Override
  public void show() {
    // The view must be set before super.show, which throws if the toast has no view.
    applyToastView();
    super.show();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      startAnimation();
    }
  }
}
