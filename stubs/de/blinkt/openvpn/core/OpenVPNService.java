// Stand-in for de.blinkt.openvpn.core.OpenVPNService of ics-openvpn (OpenVPN for Android), which no registry serves,
// and for the OpenVPN process behind it, which stands for a device and is not rebuilt. Started for a profile
// (VPNLaunchHelper.startOpenVpn), the engine reports LEVEL_START at once and LEVEL_CONNECTED after
// CONNECT_DELAY_MS, then byte counts of its own every second while connected; stopVPN through the bound service
// (action START_SERVICE), or the service's destruction (stopService), ends it with LEVEL_NOTCONNECTED. Every report
// reaches VpnStatus on the main thread.
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import de.blinkt.openvpn.VpnProfile;

public class OpenVPNService extends VpnService implements IOpenVPNServiceInternal {
    public static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";
    /** Set by a client that stops the connection, so that the running session ends its timer. */
    public static boolean abortConnectionVPN = false;

    static final long CONNECT_DELAY_MS = 2000L;
    private static final long BYTE_COUNT_INTERVAL_MS = 1000L;

    private static Handler engine;
    private static VpnProfile running;
    private static long bytesIn;
    private static long bytesOut;

    private final IBinder mBinder = new IOpenVPNServiceInternal.Stub() {
        @Override
        public boolean stopVPN(boolean replaceConnection) throws RemoteException {
            return OpenVPNService.this.stopVPN(replaceConnection);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (action != null && action.equals(START_SERVICE)) {
            return mBinder;
        }
        return super.onBind(intent);
    }

    @Override
    public boolean stopVPN(boolean replaceConnection) throws RemoteException {
        return stopProcess();
    }

    @Override
    public void onDestroy() {
        stopProcess();
        super.onDestroy();
    }

    @Override
    public IBinder asBinder() {
        return mBinder;
    }

    private static synchronized Handler engine() {
        if (engine == null) {
            engine = new Handler(Looper.getMainLooper());
        }
        return engine;
    }

    /** Starts the engine for the profile, replacing a running one. */
    static synchronized void startProcess(final VpnProfile profile) {
        final Handler handler = engine();
        handler.removeCallbacksAndMessages(null);
        running = profile;
        abortConnectionVPN = false;
        bytesIn = 0;
        bytesOut = 0;
        handler.post(() -> VpnStatus.updateStateString("VPN_GENERATE_CONFIG", "", 0,
                VpnStatus.ConnectionStatus.LEVEL_START, null));
        handler.postDelayed(() -> {
            if (running != profile) {
                return;
            }
            VpnStatus.updateStateString("CONNECTED", "SUCCESS," + profile.mServerName + "," + profile.mServerPort, 0,
                    VpnStatus.ConnectionStatus.LEVEL_CONNECTED, null);
            countBytes(profile);
        }, CONNECT_DELAY_MS);
    }

    /** While the session runs, the traffic grows by a little each second. */
    private static void countBytes(final VpnProfile profile) {
        engine().postDelayed(() -> {
            if (running != profile || abortConnectionVPN) {
                return;
            }
            bytesIn += 48 * 1024;
            bytesOut += 12 * 1024;
            VpnStatus.updateByteCount(bytesIn, bytesOut);
            countBytes(profile);
        }, BYTE_COUNT_INTERVAL_MS);
    }

    private static synchronized boolean stopProcess() {
        Handler handler = engine();
        handler.removeCallbacksAndMessages(null);
        boolean wasRunning = running != null;
        running = null;
        handler.post(() -> VpnStatus.updateStateString("NOPROCESS", "No process running.", 0,
                VpnStatus.ConnectionStatus.LEVEL_NOTCONNECTED, null));
        return wasRunning;
    }
}
