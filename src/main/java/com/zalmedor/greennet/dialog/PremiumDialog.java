/*
 * Non-cancelable waiting dialog whose outcome the caller supplies by calling showSuccess or
 * showFailure after the view is created, since both touch the bound views. Each hides the progress
 * bar and plays a one-shot Lottie animation, then dismisses the dialog when it ends. Only the
 * success path then calls the SuccessListener picked up from the hosting context in onAttach.
 * onDetach cancels any running animation and drops the listener.
 */
package com.zalmedor.greennet.dialog;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmedor.greennet.R;

public class PremiumDialog extends DialogFragment {

    public static final String TAG = PremiumDialog.class.getSimpleName();

    @BindView(R.id.premium_waiting_label)
    TextView premiumWaitingLabel;
    @BindView(R.id.premium_progressbar)
    ProgressBar premiumProgressBar;
    @BindView(R.id.check_animation_lav)
    LottieAnimationView checkAnimationLav;

    /**
     * Null unless the host context implements SuccessListener; cleared again in onDetach.
     */
    private SuccessListener listener;

    public static PremiumDialog newInstance() {
        PremiumDialog fragment = new PremiumDialog();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

    }

    /**
     * Adds the fragment under the given tag in its own transaction and commits it.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commit();
    }

    public void showSuccess () {
        premiumProgressBar.setVisibility(View.GONE);
        // Loads the success animation from raw resources; a repeat count of 0 makes it play once,
        // so onAnimationEnd fires a single time.
        checkAnimationLav.setAnimation(R.raw.check_animation);
        checkAnimationLav.setVisibility(View.VISIBLE);
        checkAnimationLav.setRepeatCount(0);
        checkAnimationLav.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The dialog is dismissed first, and the host learns of success only after the
                // animation has fully run.
                dismiss();
                listener.onSuccess();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        checkAnimationLav.playAnimation();
    }

    public void showFailure () {
        premiumProgressBar.setVisibility(View.GONE);
        checkAnimationLav.setAnimation(R.raw.failed_animation);
        checkAnimationLav.setVisibility(View.VISIBLE);
        checkAnimationLav.setRepeatCount(0);
        checkAnimationLav.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Failure only closes the dialog; the host gets no callback on this path.
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        checkAnimationLav.playAnimation();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SuccessListener) {
            listener = (SuccessListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(2, R.style.DialogTheme);
        // Back presses and outside taps cannot close it, so it normally ends through one of the
        // animation endings.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.premium_dialog, container);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops any animation still playing when the fragment leaves its host.
        checkAnimationLav.cancelAnimation();
        listener = null;
    }

    /**
     * Hosts implement this to learn that the success animation has finished.
     */
    public interface SuccessListener {
        public void onSuccess();
    }
}
