/*
 * Shows a non-cancelable progress indicator until the host calls showSuccess or showFailure, which
 * replace it with a one-shot check or cross Lottie animation. Both dismiss the dialog when their
 * animation ends, and only success also notifies the ResultListener captured in onAttach.
 */
package app.dialogs;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmedor.greennet.R;

public class ProgressDialog2 extends DialogFragment {
    public static final String TAG = "h";

    public interface ResultListener {
        void onAnimationFinished();
    }

    private ResultListener listener;

    TextView titleView;
    ProgressBar progressBar;
    LottieAnimationView animationView;

    public static ProgressDialog2 newInstance() {
        return new ProgressDialog2();
    }

    private void bindViews(View view) {
        titleView = view.findViewById(R.id.progress_title);
        progressBar = view.findViewById(R.id.dialog_progress_dots);
        animationView = view.findViewById(R.id.progress_lottie);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commit();
    }

    /**
     * Views must already be bound in onViewCreated before this is called; otherwise the fields are null.
     */
    public void showSuccess() {
        progressBar.setVisibility(View.GONE);
        animationView.setAnimation(R.raw.check_green_large);
        animationView.setVisibility(View.VISIBLE);
        // A repeat count of 0 plays the animation once, so onAnimationEnd fires and closes the
        // dialog.
        animationView.setRepeatCount(0);
        // Each call registers one more listener on the same view, and every registered listener
        // runs when a later animation on it ends.
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Dismisses before notifying, so the listener runs while the dialog is already
                // closing.
                dismiss();
                listener.onAnimationFinished();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animationView.playAnimation();
    }

    /**
     * Unlike showSuccess, the end of this animation only dismisses and does not call the listener.
     */
    public void showFailure() {
        progressBar.setVisibility(View.GONE);
        animationView.setAnimation(R.raw.cross_red_large);
        animationView.setVisibility(View.VISIBLE);
        animationView.setRepeatCount(0);

        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animationView.playAnimation();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ResultListener) {
            listener = (ResultListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, R.style.AppThemeDialog);
        // Back presses and outside touches cannot close it; the dismiss calls in the animation
        // handlers close it instead.
        setCancelable(false);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.progress_layout, container);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops any running animation when the fragment leaves its host, then drops the listener.
        animationView.cancelAnimation();
        listener = null;
    }
}
