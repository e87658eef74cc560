// Stand-in for com.wireguard.android.model.ObservableTunnel of the WireGuard Android app (not served as a
// library): a tunnel known to the TunnelManager, with its state. Changing the state goes through the manager,
// whose engine stands for a device.
package com.wireguard.android.model;

import com.wireguard.android.backend.Tunnel;

import java.util.concurrent.CompletionStage;

public class ObservableTunnel implements Tunnel {
    private final TunnelManager manager;
    private final String name;
    private Tunnel.State state;

    ObservableTunnel(TunnelManager manager, String name, Tunnel.State state) {
        this.manager = manager;
        this.name = name;
        this.state = state;
    }

    @Override
    public String getName() {
        return name;
    }

    public Tunnel.State getState() {
        return state;
    }

    public CompletionStage<Tunnel.State> setStateAsync(Tunnel.State state) {
        if (state == this.state) {
            return java.util.concurrent.CompletableFuture.completedFuture(state);
        }
        return manager.setTunnelState(this, state);
    }

    Tunnel.State onStateChanged(Tunnel.State state) {
        this.state = state;
        return state;
    }
}
