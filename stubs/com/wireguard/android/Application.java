// Stand-in for com.wireguard.android.Application, the Application class of the WireGuard Android app
// (not served as a library). GreenApp extends it, and the Classic screens cast getApplication() to it.
package com.wireguard.android;

import app.binding.TunnelManager;
import com.zalmedor.greennet.helpers.AppOpenManager;

import java.lang.ref.WeakReference;

public class Application extends android.app.Application {
    /** The app-open ads of this app, made when the app starts. */
    public static AppOpenManager C;
    private static WeakReference<Application> weakSelf;
    private TunnelManager tunnelManager;

    public Application() {
        weakSelf = new WeakReference<>(this);
    }

    public static Application get() {
        return weakSelf.get();
    }

    /** The tunnels of this process (see app/binding/TunnelManager). */
    public static TunnelManager getTunnelManager() {
        Application application = get();
        if (application.tunnelManager == null) {
            application.tunnelManager = new TunnelManager();
        }
        return application.tunnelManager;
    }
}
