// Stands in for FirebaseApp as Firebase Messaging uses it: the default app (the first one made), its application
// context and options, readable only while the app is not deleted, and its components (get).
package unnamed;

import android.content.Context;

public final class InstallationsRegistrar {
    private static InstallationsRegistrar defaultApp;

    public InstallationInfo info;
    public Context applicationContext;
    public boolean deleted;
    private InstallationsClient installations;

    public InstallationsRegistrar() {
        synchronized (InstallationsRegistrar.class) {
            if (defaultApp == null) {
                defaultApp = this;
            }
        }
    }

    public static InstallationsRegistrar getInstance() {
        synchronized (InstallationsRegistrar.class) {
            if (defaultApp == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
            }
            return defaultApp;
        }
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /** The registered component for the interface: only Installations is registered (no Analytics), else null. */
    public Object get(Class<?> type) {
        checkNotDeleted();
        if (type == InstallationsApi.class || type == InstallationsClient.class) {
            synchronized (this) {
                if (installations == null) {
                    installations = new InstallationsClient();
                }
                return installations;
            }
        }
        return null;
    }
}
