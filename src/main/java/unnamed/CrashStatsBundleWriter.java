/*
 * Writes two counters into a Bundle that is handed over as an Object, and only when neither
 * counter is -1, so -1 in either acts as "not set" and leaves the bundle untouched. With both
 * counters set, it also adds did_reset = true while the registry's settings report a pending
 * reset.
 */
package unnamed;

import android.os.Bundle;

/**
 * Writes session and crash counts to a {@link android.os.Bundle}.
 */
public final class CrashStatsBundleWriter implements BundleWriter {
    public final int sessionsWithoutFlags;
    public final int crashesWithoutFlags;

    public CrashStatsBundleWriter(final int sessionsWithoutFlags, final int crashesWithoutFlags) {
        this.sessionsWithoutFlags = sessionsWithoutFlags;
        this.crashesWithoutFlags = crashesWithoutFlags;
    }

    @Override
    public final void saveToBundle(Object object) {
        final Bundle bundle = (Bundle)object;
        if (sessionsWithoutFlags != -1 && crashesWithoutFlags != -1) {
            bundle.putInt("sessions_without_flags", sessionsWithoutFlags);
            bundle.putInt("crashes_without_flags", crashesWithoutFlags);
            FlagDefaults defaults = FlagDefaults.instance;
            if (ConfigRegistry.instance.settings.resetPending) {
                bundle.putBoolean("did_reset", true);
            }

        }
    }
}
