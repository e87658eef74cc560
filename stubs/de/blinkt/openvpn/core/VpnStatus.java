// Stand-in for de.blinkt.openvpn.core.VpnStatus of ics-openvpn (OpenVPN for Android), which no registry serves.
// The process-wide VPN status: the last state and byte counts, and the listeners told of each change. Like the
// real one, a listener added is told the current state (or byte counts) at once.
package de.blinkt.openvpn.core;

import android.content.Intent;

import java.util.Vector;

/**
 * Keeps the last reported state and byte counts in static fields and pushes each update to every
 * registered listener. A new listener first receives the stored values, and each notification loop
 * walks a copy so listeners may unregister during it.
 */
public class VpnStatus {

    /**
     * This stub has only four levels, unlike ics-openvpn, whose enum also has others such as
     * LEVEL_AUTH_FAILED and LEVEL_NONETWORK.
     */
    public enum ConnectionStatus {
        LEVEL_CONNECTED,
        LEVEL_NOTCONNECTED,
        LEVEL_START,
        LEVEL_PERM_DENIED
    }

    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level, Intent intent);
    }

    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    private static final Vector<StateListener> stateListener = new Vector<>();
    private static final Vector<ByteCountListener> byteCountListener = new Vector<>();

    private static String mLaststate = "NOPROCESS";
    private static String mLaststatemsg = "";
    private static int mLastStateresid = 0;
    private static ConnectionStatus mLastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
    private static Intent mLastIntent = null;
    private static final long[] mlastByteCount = {0, 0, 0, 0};

    public static boolean isVPNActive() {
        return mLastLevel != ConnectionStatus.LEVEL_NOTCONNECTED && mLastLevel != ConnectionStatus.LEVEL_PERM_DENIED;
    }

    public static synchronized void addStateListener(StateListener sl) {
        if (!stateListener.contains(sl)) {
            stateListener.add(sl);
            sl.updateState(mLaststate, mLaststatemsg, mLastStateresid, mLastLevel, mLastIntent);
        }
    }

    public static synchronized void removeStateListener(StateListener sl) {
        stateListener.remove(sl);
    }

    public static synchronized void addByteCountListener(ByteCountListener bcl) {
        bcl.updateByteCount(mlastByteCount[0], mlastByteCount[1], mlastByteCount[2], mlastByteCount[3]);
        byteCountListener.add(bcl);
    }

    public static synchronized void removeByteCountListener(ByteCountListener bcl) {
        byteCountListener.remove(bcl);
    }

    public static synchronized void updateStateString(String state, String msg, int resid, ConnectionStatus level,
            Intent intent) {
        mLaststate = state;
        mLaststatemsg = msg;
        mLastStateresid = resid;
        mLastLevel = level;
        mLastIntent = intent;
        for (StateListener sl : new Vector<>(stateListener)) {
            sl.updateState(state, msg, resid, level, intent);
        }
    }

    public static synchronized void updateByteCount(long in, long out) {
        long diffIn = mlastByteCount[2] = in - mlastByteCount[0];
        long diffOut = mlastByteCount[3] = out - mlastByteCount[1];
        mlastByteCount[0] = in;
        mlastByteCount[1] = out;
        for (ByteCountListener bcl : new Vector<>(byteCountListener)) {
            bcl.updateByteCount(in, out, diffIn, diffOut);
        }
    }
}
