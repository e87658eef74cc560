// Stands in for com.google.firebase.installations.FirebaseInstallations: the installation ID is made here once per
// process (there is no installations backend, so an auth token cannot be had: d() fails); c = getId under its
// obfuscated name.
package unnamed;

import java.util.UUID;

public final class InstallationsClient implements InstallationsApi {
    public static final Object lock = new Object();
    private static String id;

    @Override
    public TaskHandle getId() {
        synchronized (lock) {
            if (id == null) {
                id = UUID.randomUUID().toString();
            }
            return TaskUtils.completedTask(id);
        }
    }

    public TaskHandle c() {
        return getId();
    }

    /** getToken(false): there is no installations backend to issue a token. */
    public TaskHandle d() {
        return TaskUtils.failedTask(new java.io.IOException("no Firebase installations backend"));
    }
}
