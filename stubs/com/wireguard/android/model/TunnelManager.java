// Stand-in for com.wireguard.android.model.TunnelManager of the WireGuard Android app (not served as a library),
// and for the WireGuard backend behind it, which stands for a device. It keeps the tunnels of this process (none
// until one is created) and raises or lowers one after a short delay, completing on the main thread.
package com.wireguard.android.model;

import android.os.Handler;
import android.os.Looper;

import com.wireguard.android.backend.Tunnel;
import com.wireguard.android.util.ObservableSortedKeyedArrayList;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

public final class TunnelManager {
    private static final long STATE_CHANGE_DELAY_MS = 1000L;

    private final ObservableSortedKeyedArrayList<String, ObservableTunnel> tunnels =
            new ObservableSortedKeyedArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CompletionStage<ObservableSortedKeyedArrayList<String, ObservableTunnel>> getTunnels() {
        return CompletableFuture.completedFuture(tunnels);
    }

    CompletionStage<Tunnel.State> setTunnelState(ObservableTunnel tunnel, Tunnel.State state) {
        CompletableFuture<Tunnel.State> result = new CompletableFuture<>();
        Tunnel.State target = state == Tunnel.State.TOGGLE
                ? Tunnel.State.of(tunnel.getState() != Tunnel.State.UP) : state;
        handler.postDelayed(() -> result.complete(tunnel.onStateChanged(target)), STATE_CHANGE_DELAY_MS);
        return result;
    }
}
