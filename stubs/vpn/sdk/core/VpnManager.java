// Stand-in for vpn.sdk.core.VpnManager of the VPN core SDK (not served; it stands for an engine of a device).
// Only what GreenApp calls: a builder that collects the settings and a manager holding them. It connects nothing.
package vpn.sdk.core;

import android.content.Context;

import com.zalmedor.greennet.utils.ProxyConfig;

public final class VpnManager {
    private final Context context;
    private final String serverAddress;
    private final boolean loggingEnabled;
    private final String authKey;
    private final NotificationProvider notificationProvider;
    private final ProxyConfig proxyConfig;
    private boolean verbose;

    private VpnManager(Builder b) {
        this.context = b.context;
        this.serverAddress = b.serverAddress;
        this.loggingEnabled = b.loggingEnabled;
        this.authKey = b.authKey;
        this.notificationProvider = b.notificationProvider;
        this.proxyConfig = b.proxyConfig;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context.getApplicationContext());
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    // The core's server locations (its own fixed list; the keys of app.adapters.ServerAdapter.servers), the one
    // chosen, and whether it has handed out a profile since the last logout. Results come on the main thread.
    private static final String[] SERVER_NAMES = {"de", "nl", "fr", "gb", "us", "jp"};
    private final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    private vpn.sdk.core.model.VpnServer server;
    private boolean loggedIn;

    public void getServers(final Callback<java.util.List<vpn.sdk.core.model.VpnServer>> callback) {
        final java.util.List<vpn.sdk.core.model.VpnServer> servers = new java.util.ArrayList<>();
        for (String name : SERVER_NAMES) {
            servers.add(new vpn.sdk.core.model.VpnServer(name));
        }
        mainHandler.post(() -> callback.success(servers));
    }

    public void setServer(vpn.sdk.core.model.VpnServer server) {
        this.server = server;
    }

    /** Chooses the server location of that name ("de" ...). */
    public void setServer(String name) {
        this.server = new vpn.sdk.core.model.VpnServer(name);
    }

    /** The connection profile for the chosen server (the first one if none was chosen) and transport. */
    public void getConfig(final VpnProtocol protocol, final Callback<vpn.sdk.core.model.VpnConfig> callback) {
        final vpn.sdk.core.model.VpnServer target =
                server != null ? server : new vpn.sdk.core.model.VpnServer(SERVER_NAMES[0]);
        mainHandler.post(() -> {
            loggedIn = true;
            callback.success(new vpn.sdk.core.model.VpnConfig(target, protocol));
        });
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void logout() {
        loggedIn = false;
    }

    /** The byte counts of the running tunnel (those of the engine, VpnController). */
    public void getTraffic(final Callback<vpn.sdk.core.model.TrafficInfo> callback) {
        mainHandler.post(() -> {
            if (!loggedIn) {
                callback.failure(new vpn.sdk.core.exceptions.NotAuthorizedException("not logged in"));
                return;
            }
            VpnController.TrafficStats stats = VpnController.currentTraffic();
            callback.success(new vpn.sdk.core.model.TrafficInfo(stats.getBytesIn(), stats.getBytesOut()));
        });
    }

    public static final class Builder {
        private final Context context;
        private String serverAddress;
        private boolean loggingEnabled;
        private String authKey;
        private NotificationProvider notificationProvider;
        private ProxyConfig proxyConfig;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setServerAddress(String serverAddress) {
            this.serverAddress = serverAddress;
            return this;
        }

        public Builder setLoggingEnabled(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
            return this;
        }

        public Builder setAuthKey(String authKey) {
            this.authKey = authKey;
            return this;
        }

        public Builder setNotificationProvider(NotificationProvider notificationProvider) {
            this.notificationProvider = notificationProvider;
            return this;
        }

        public Builder setProxyConfig(ProxyConfig proxyConfig) {
            this.proxyConfig = proxyConfig;
            return this;
        }

        public VpnManager build() {
            return new VpnManager(this);
        }
    }
}
