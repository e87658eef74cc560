// Stand-in for the connection controller of the VPN core SDK (vpn.sdk.core, not served; it stands for the VPN
// engine of a device). Only what activity/MainActivity calls. It connects nothing: told to connect, it asks for
// the VPN permission (VpnService.prepare) when the system wants it, then moves its status CONNECTING and, a second
// later, CONNECTED; told to disconnect, NOT_CONNECTED (reported even where it was already). While connected it
// counts bytes of its own (2 KiB in and 1 KiB out per second). The status is the engine's, one per process; each
// controller tells it to its listeners while bound (between bind() and unbind(), i.e. between its activity's
// onStart and onStop).
package vpn.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import vpn.sdk.core.model.VpnConfig;

public final class VpnController {
    public static final int REQUEST_VPN_PERMISSION = 0x5650;
    static final long CONNECT_DELAY_MS = 1000;

    public enum State { NOT_CONNECTED, CONNECTING, CONNECTED }

    public interface StateListener {
        void onStateChanged(State state);
    }

    public interface PermissionListener {
        void onPermissionResult(boolean granted);
    }

    /** Bytes moved since the tunnel came up. */
    public static final class TrafficStats {
        private final long bytesIn;
        private final long bytesOut;

        TrafficStats(long bytesIn, long bytesOut) {
            this.bytesIn = bytesIn;
            this.bytesOut = bytesOut;
        }

        public long getBytesIn() {
            return bytesIn;
        }

        public long getBytesOut() {
            return bytesOut;
        }
    }

    public static final class Builder {
        private final Context context;
        private StateListener stateListener;
        private PermissionListener permissionListener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setStateListener(StateListener stateListener) {
            this.stateListener = stateListener;
            return this;
        }

        public Builder setPermissionListener(PermissionListener permissionListener) {
            this.permissionListener = permissionListener;
            return this;
        }

        public VpnController build() {
            return new VpnController(this);
        }
    }

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final List<VpnController> bound = new ArrayList<>();
    private static State state = State.NOT_CONNECTED;
    private static long connectedAt;
    private static Runnable pendingConnect;

    private final StateListener stateListener;
    private final PermissionListener permissionListener;
    private VpnConfig pendingConfig;

    private VpnController(Builder builder) {
        this.stateListener = builder.stateListener;
        this.permissionListener = builder.permissionListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** Starts telling this controller's listener the engine's status changes. */
    public void bind() {
        if (!bound.contains(this)) {
            bound.add(this);
        }
    }

    public void unbind() {
        bound.remove(this);
    }

    public State getState() {
        return state;
    }

    /**
     * Brings the tunnel up with the given configuration. Where the system has not yet granted this app the VPN
     * permission, its dialog is started first and the connect goes on from onActivityResult.
     */
    public void connect(VpnConfig config, Activity activity) {
        Intent permission = VpnService.prepare(activity);
        if (permission != null) {
            pendingConfig = config;
            activity.startActivityForResult(permission, REQUEST_VPN_PERMISSION);
            return;
        }
        startConnecting();
    }

    /** The result of the permission dialog, handed on by the activity. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_VPN_PERMISSION) {
            return;
        }
        boolean granted = resultCode == Activity.RESULT_OK;
        if (permissionListener != null) {
            permissionListener.onPermissionResult(granted);
        }
        if (granted && pendingConfig != null) {
            startConnecting();
        }
        pendingConfig = null;
    }

    /** Takes the tunnel down (or stops a connect under way); NOT_CONNECTED is reported even where it was already. */
    public void disconnect() {
        pendingConfig = null;
        if (pendingConnect != null) {
            handler.removeCallbacks(pendingConnect);
            pendingConnect = null;
        }
        state = State.NOT_CONNECTED;
        report(State.NOT_CONNECTED);
    }

    public TrafficStats getTrafficStats() {
        return currentTraffic();
    }

    static TrafficStats currentTraffic() {
        if (state != State.CONNECTED) {
            return new TrafficStats(0, 0);
        }
        long seconds = (SystemClock.elapsedRealtime() - connectedAt) / 1000;
        return new TrafficStats(seconds * 2048, seconds * 1024);
    }

    private static void startConnecting() {
        if (state != State.NOT_CONNECTED) {
            return;
        }
        setState(State.CONNECTING);
        pendingConnect = new Runnable() {
            @Override
            public void run() {
                pendingConnect = null;
                connectedAt = SystemClock.elapsedRealtime();
                setState(State.CONNECTED);
            }
        };
        handler.postDelayed(pendingConnect, CONNECT_DELAY_MS);
    }

    private static void setState(State newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        report(newState);
    }

    private static void report(State newState) {
        for (VpnController controller : new ArrayList<>(bound)) {
            if (controller.stateListener != null) {
                controller.stateListener.onStateChanged(newState);
            }
        }
    }
}
