/*
 * Shows a native-ad layout with a disconnect button and, once it is pressed, tells the host to
 * disconnect and closes itself. onViewCreated inflates the button layout into the ad frame and
 * wires up the click. Depending on user preferences, the click either finishes at once or starts a
 * short timer that waits for the current ad from AdManager to report finished. Both paths end in
 * notifyAndDismiss, which calls the DisconnectCallback captured in onAttach, and onDetach cancels
 * the timer and drops the listener.
 */
package app.dialogs;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmedor.greennet.R;
import com.zalmedor.greennet.helpers.UserPrefs;
import com.google.android.gms.ads.nativead.NativeAd;

import com.zalmedor.greennet.ads.AdManager;
import de.blinkt.openvpn.core.VpnStatus;

public class DisconnectAdDialog extends DialogFragment {
    public static final String TAG = "a";

    public interface DisconnectCallback {
        void onDisconnected();
    }

    Handler handler;
    FrameLayout adContainer;
    CountDownTimer timer = null;
    TextView messageView;
    private DisconnectCallback listener;


    private VpnStatus vpnStatus;

    private NativeAd nativeAd;

    // Checks every 100 ms whether the interstitial is done and closes after at most two seconds.
    private void startPolling() {
        timer = new CountDownTimer(2000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Both checks fetch the shared AdManager instance again; a missing current ad
                // counts as not finished, so polling goes on until onFinish.
                if (AdManager.getInstance(DisconnectAdDialog.this.requireContext().getApplicationContext()).getCurrentAd() != null &&
                        AdManager.getInstance(DisconnectAdDialog.this.requireContext().getApplicationContext()).getCurrentAd().isFinished()){
                    if (timer != null) {
                        // Cancelling stops onFinish from calling notifyAndDismiss a second time.
                        timer.cancel();
                    }
                    notifyAndDismiss();
                }
            }

            @Override
            public void onFinish() {
                notifyAndDismiss();
            }
        };
        timer.start();
    }

    /**
     * Dismissal happens only inside the listener check, so with no listener the dialog stays open;
     * dismissAllowingStateLoss lets it close even after the host has saved its state.
     */
    private void notifyAndDismiss(){
        if (listener != null) {
            listener.onDisconnected();
            dismissAllowingStateLoss();
        }
    }

    private void setupDisconnectButton() {
        final LinearLayout adView =
                (LinearLayout)
                        getLayoutInflater().inflate(R.layout.native_disc_layout, null);
        final Button disconnectButton = adView.findViewById(R.id.native_disconnect_button);
        disconnectButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any one of these three preference checks skips the wait and disconnects
                        // at once; the dialog waits for the ad only when all three are false.
                        if (UserPrefs.isNadsPlan(requireContext().getApplicationContext()) ||
                        !UserPrefs.isAdsActive(requireContext().getApplicationContext()) ||
                        UserPrefs.isDontSecondInt(requireContext().getApplicationContext())) {
                            notifyAndDismiss();
                        } else {
                            disconnectButton.setText("Disconnecting...");
                            disconnectButton.setClickable(false);

                            // Blocks back and outside dismissal while waiting, so the dialog
                            // closes only through notifyAndDismiss.
                            setCancelable(false);
                            startPolling();
                        }
                    }
                });

        // Clearing the frame first means a repeat call replaces the button layout instead of
        // stacking a second one.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

    /**
     * The ad and status are kept in fields; the arguments Bundle stays empty.
     */
    public static DisconnectAdDialog newInstance(NativeAd nativeAd, VpnStatus vpnStatus) {
        DisconnectAdDialog dialog = new DisconnectAdDialog();
        Bundle args = new Bundle();
        dialog.setNativeAd(nativeAd);
        dialog.setVpnStatus(vpnStatus);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageView = view.findViewById(R.id.disconnect_dialog_message);
        adContainer = view.findViewById(R.id.native_disc_frame);

        setupDisconnectButton();
    }

    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commit();
    }

    public void setVpnStatus(VpnStatus vpnStatus) {
        this.vpnStatus = vpnStatus;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof  DisconnectCallback) {
            listener = (DisconnectCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.AppThemeDialog);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.disconnect_container, container);
        handler = new Handler(getActivity().getMainLooper());
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (timer != null) {
            timer.cancel();
        }
        listener = null;
    }
}
