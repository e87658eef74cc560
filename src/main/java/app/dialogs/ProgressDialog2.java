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
import androidx.fragment.app.c_2;
import androidx.fragment.app.i_2;
import androidx.fragment.app.n_2;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmedor.greennet.R;

/**
 * Blocking progress dialog that ends with a success or failure animation and then dismisses
 * itself.
 */
public class ProgressDialog2 extends c_2 {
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
    public void F0(View view, Bundle savedInstanceState) {
        super.F0(view, savedInstanceState);
        bindViews(view);
    }

    public void G1(i_2 manager, String tag) {
        n_2 ft = manager.a();
        ft.b(this, tag);
        ft.e();
    }

    /**
     * Views must already be bound in F0 before this is called; otherwise the fields are null.
     */
    public void showSuccess() {
        progressBar.setVisibility(View.GONE);
        animationView.setAnimation(R.raw.check_green_large);
        animationView.setVisibility(View.VISIBLE);
        animationView.setRepeatCount(0);
        animationView.g(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                w1();
                listener.onAnimationFinished();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animationView.s();
    }

    public void showFailure() {
        progressBar.setVisibility(View.GONE);
        animationView.setAnimation(R.raw.cross_red_large);
        animationView.setVisibility(View.VISIBLE);
        animationView.setRepeatCount(0);

        // Failure only dismisses and never notifies the listener.
        animationView.g(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                w1();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animationView.s();
    }

    @Override
    public void d0(Context context) {
        super.d0(context);
        if (context instanceof ResultListener) {
            listener = (ResultListener) context;
        }
    }

    @Override
    public void g0(Bundle savedInstanceState) {
        super.g0(savedInstanceState);
        E1(2, R.style.AppThemeDialog);
        // Set as soon as the dialog is created, so the user cannot dismiss it while progress is
        // shown.
        C1(false);
    }


    @Nullable
    @Override
    public View k0(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.progress_layout, container);
    }

    @Override
    public void o0() {
        super.o0();
        // Stops the animation so an end callback cannot fire against a dialog with a cleared
        // listener.
        animationView.t();
        listener = null;
    }
}
