// Stands in for the Play services AppSet daily job: forgets the app set ID once it has gone unused for 13 months.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class DailyTask implements Runnable {
    private static final long UNUSED_LIMIT_MS = 390L * 24 * 60 * 60 * 1000;

    private final AppStateHolder holder;

    public DailyTask(AppStateHolder holder, byte kind) {
        this.holder = holder;
    }

    @Override
    public void run() {
        SharedPreferences prefs = AppStateHolder.getAppSetIdPreferences((Context) holder.primary);
        long lastUsed = prefs.getLong("app_set_id_last_used_time", -1L);
        if (lastUsed != -1L && System.currentTimeMillis() - lastUsed > UNUSED_LIMIT_MS) {
            prefs.edit().remove("app_set_id").remove("app_set_id_last_used_time").commit();
        }
    }
}
