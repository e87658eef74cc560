/*
 * Represents one tunnel as an observable data-binding object that holds its key, payload and
 * state. Loading, fetching and state changes are handed to the TunnelManager given at
 * construction. Package-private setters store results and fire property-change notifications to
 * registered listeners. The public async methods return already-completed futures when the host
 * has no work to do.
 */
package app.binding;

import androidx.databinding.BaseObservable;

import callbacks.Callbacks;

import keyed.Keyed;

import payload.Payload;

import java.util.regex.Pattern;

public class TunnelItemModel extends BaseObservable implements Keyed {
    /**
     * The whole string must be 1 to 15 letters, digits or any of _ = + . -; for example "wg0"
     * passes while "" and "my tunnel" fail.
     */
    private static final Pattern KEY_PATTERN = Pattern.compile("[a-zA-Z0-9_=+.-]{1,15}");
    private final TunnelManager host;
    private String key;
    private Payload payload;
    private TunnelState state;

    TunnelItemModel(TunnelManager host, String key, Payload payload, TunnelState tunnelState) {
        this.host = host;
        this.key = key;
        this.payload = payload;
        this.state = tunnelState;
    }

    public static boolean isInvalidKey(CharSequence charSequence) {
        return !KEY_PATTERN.matcher(charSequence).matches();
    }

    public java.util.concurrent.CompletionStage fetchAsync() {
        return this.host.fetchAsync(this);
    }

    public Payload getPayload() {
        // Starts loading the payload when it is not there yet
        if (this.payload == null) {
            // The current value is returned at once, so the caller gets null on this call while
            // the load runs.
            this.host.getPayloadAsync(this).whenComplete(Callbacks.ON_COMPLETE);
        }
        return this.payload;
    }

    public java.util.concurrent.CompletionStage getPayloadAsync() {
        Payload payload = this.payload;
        return payload == null ? this.host.getPayloadAsync(this) : java.util.concurrent.CompletableFuture.completedFuture(payload);
    }

    @Override
    public String getKey() {
        return this.key;
    }

    public String getRawKey() {
        return this.key;
    }

    public TunnelState getState() {
        return this.state;
    }

    // 6, 23 and 24 are generated binding field ids
    Payload setPayload(Payload payload) {
        this.payload = payload;
        notifyPropertyChanged(6);
        return payload;
    }

    TunnelState setState(TunnelState tunnelState) {
        // For DOWN or TOGGLE, property 24 fires before the new state is stored, so those listeners
        // still read the old state; UP skips that notification.
        if (tunnelState != TunnelState.UP) {
            notifyChanged(null);
        }
        this.state = tunnelState;
        notifyPropertyChanged(23);
        return tunnelState;
    }

    ItemBase notifyChanged(ItemBase item) {
        notifyPropertyChanged(24);
        return item;
    }

    public java.util.concurrent.CompletionStage setStateAsync(TunnelState tunnelState) {
        TunnelState currentState = this.state;
        // Asking for the state the item already has skips the host and completes with that state.
        if (tunnelState != currentState) {
            return this.host.setStateAsync(this, tunnelState);
        }
        return java.util.concurrent.CompletableFuture.completedFuture(currentState);
    }

    public enum TunnelState {
        DOWN,
        TOGGLE,
        UP;

        public static TunnelState fromBoolean(boolean z) {
            return z ? UP : DOWN;
        }
    }

    public static abstract class ItemBase extends BaseObservable {
    }
}
