/*
 * Dialog that reports a disconnect to its host through DisconnectListener, picked up in onAttach
 * when the context implements it. Once the view exists, ButterKnife binds the fields and
 * setupDisconnectButton places a button layout in the ad frame. A click either reports at once or,
 * when AppConfig says ads apply, relabels and disables the button, calls N1(false) and polls
 * ConnectionMonitor until it is ready or two seconds pass. Both routes end in
 * notifyDisconnectAndDismiss, and x0 cancels the poll and drops the listener.
 */
package com.zalmedor.greennet.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ads.AdCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmedor.greennet.R;
import com.zalmedor.greennet.helpers.AppConfig;
import com.google.android.gms.ads.nativead.a_2;

import monitor.ConnectionMonitor;

public class DisconnectDialog extends DialogFragment {

    public static final String TAG = DisconnectDialog.class.getSimpleName();

    private a_2 nativeAd;
    private AdCallback adCallback;

    @BindView(R.id.disconnect_label)
    TextView disconnectLabel;
    @BindView(R.id.fl_adplaceholder)
    FrameLayout frameLayout;

    /**
     * Stays null unless the attached context implements DisconnectListener, in which case
     * notifications are skipped entirely.
     */
    private DisconnectListener listener;
    Handler handler;
    /**
     * Kept in a field so onTick and x0 can cancel the running poll; null until the first polling
     * click and again after x0.
     */
    CountDownTimer pollTimer = null;

    // Waits up to two seconds for the monitor to report ready before notifying the listener
    private void startConnectionPoll() {

        // A 100 ms interval over 2000 ms gives roughly 20 readiness checks before onFinish takes
        // over.
        pollTimer = new CountDownTimer(2000, 100) {

            public void onTick(long millisUntilFinished) {
                // A null state counts as not ready; the null test guards the isReady() call.
                if (ConnectionMonitor.getInstance(A().getApplicationContext()).getState() != null &&
                        ConnectionMonitor.getInstance(A().getApplicationContext()).getState().isReady()) {
                    // Cancelling before notifying stops onFinish from later reporting the same
                    // disconnect a second time.
                    if (pollTimer != null) {
                        pollTimer.cancel();
                    }
                    notifyDisconnectAndDismiss();
                }
            }

            // Reached when no ready state was seen in time; the listener is told anyway, so the
            // wait is capped at the timer length.
            public void onFinish() {
                notifyDisconnectAndDismiss();
            }

        }.start();
    }

    private void notifyDisconnectAndDismiss() {
        // With no attached listener, neither onDisconnect nor H1() runs.
        if (listener != null) {
            listener.onDisconnect();
            H1();
        }
    }

    private void setupDisconnectButton() {
        // The layout is inflated with a null root and is attached only when added to frameLayout
        // below.
        LinearLayout adplaceholder = (LinearLayout) H().inflate(R.layout.adless_disconnect, null);
        Button disconnectButton = (Button) adplaceholder.findViewById(R.id.disconnect_btn);
        disconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The polling route needs all three checks to pass: not ad-free, ads enabled and
                // not ad-blocked; any other combination reports the disconnect immediately.
                if (!AppConfig.isAdFree(A().getApplicationContext()) &&
                        AppConfig.areAdsEnabled(A().getApplicationContext())
                            && !AppConfig.isAdBlocked(A().getApplicationContext()))
                 {
                     disconnectButton.setText("Disconnecting...");
                     // Blocking further taps keeps a second click from starting another timer that
                     // would replace pollTimer.
                     disconnectButton.setClickable(false);
                     N1(false);
                     startConnectionPoll();
                } else {
                    notifyDisconnectAndDismiss();
                }
            }
        });
        // Clearing first keeps repeated setup from stacking button layouts in the frame.
        frameLayout.removeAllViews();
        frameLayout.addView(adplaceholder);
    }
    public static DisconnectDialog newInstance(a_2 nativeAd, AdCallback adCallback) {
        DisconnectDialog fragment = new DisconnectDialog();
        Bundle args = new Bundle();
        fragment.setNativeAd(nativeAd);
        fragment.setAdCallback(adCallback);
        fragment.v1(args);
        return fragment;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setupDisconnectButton, which reads frameLayout.
        ButterKnife.bind(this, view);

        setupDisconnectButton();
    }

    @Override
    public void R1(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.b();
        ft.add(this, tag);
        ft.g();
    }

    public void setAdCallback(AdCallback adCallback) {
        this.adCallback = adCallback;
    }

    public void setNativeAd(a_2 nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DisconnectDialog.DisconnectListener) {
            listener = (DisconnectDialog.DisconnectListener) context;
        }
    }

    @Override
    public void p0(Bundle savedInstanceState) {
        super.p0(savedInstanceState);
        this.setStyle(2, R.style.DialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.disconnect_dialog, container);
        handler = new Handler(t().getMainLooper());
        return view;
    }

    /**
     * After this, a late tick or finish cannot report, since the timer is cancelled and the
     * listener is null.
     */
    @Override
    public void x0() {
        super.x0();
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        listener = null;
    }

    public interface DisconnectListener {
        void onDisconnect();
    }
}
