// Stand-in for com.wireguard.android.model.TunnelManager of the WireGuard Android app (not served as a library),
// which TunnelItemModel names in its own package, and for the WireGuard backend and config store behind it, which
// stand for a device. It keeps the tunnels of this process (none until one is created) and raises or lowers one
// after a short delay, completing on the main thread. No configuration is stored in this process.
package app.binding;

import android.os.Handler;
import android.os.Looper;

import com.wireguard.android.util.ObservableSortedKeyedArrayList;

import java.io.FileNotFoundException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

import payload.Payload;

public final class TunnelManager {
    private static final long STATE_CHANGE_DELAY_MS = 1000L;

    private final ObservableSortedKeyedArrayList<String, TunnelItemModel> tunnels =
            new ObservableSortedKeyedArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CompletionStage<ObservableSortedKeyedArrayList<String, TunnelItemModel>> getTunnels() {
        return CompletableFuture.completedFuture(tunnels);
    }

    /** The tunnel's state as the backend holds it: the one this manager last set. */
    CompletionStage<TunnelItemModel.TunnelState> fetchAsync(TunnelItemModel model) {
        return CompletableFuture.completedFuture(model.getState());
    }

    CompletionStage<Payload> getPayloadAsync(TunnelItemModel model) {
        CompletableFuture<Payload> result = new CompletableFuture<>();
        result.completeExceptionally(new FileNotFoundException(model.getKey() + ".conf"));
        return result;
    }

    CompletionStage<TunnelItemModel.TunnelState> setStateAsync(TunnelItemModel model,
            TunnelItemModel.TunnelState state) {
        CompletableFuture<TunnelItemModel.TunnelState> result = new CompletableFuture<>();
        TunnelItemModel.TunnelState target = state == TunnelItemModel.TunnelState.TOGGLE
                ? TunnelItemModel.TunnelState.fromBoolean(model.getState() != TunnelItemModel.TunnelState.UP) : state;
        handler.postDelayed(() -> result.complete(model.setState(target)), STATE_CHANGE_DELAY_MS);
        return result;
    }
}
