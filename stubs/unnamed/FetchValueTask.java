// Stands in for the Play services AppSet ID fetch: the app's stored app set ID (made once), marked as used now.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class FetchValueTask implements Runnable {
    private final AppStateHolder holder;
    private final TaskSource source;

    public FetchValueTask(AppStateHolder holder, TaskSource source, byte kind) {
        this.holder = holder;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            Context context = (Context) holder.primary;
            SharedPreferences prefs = AppStateHolder.getAppSetIdPreferences(context);
            String id = prefs.getString("app_set_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("app_set_id", id).commit();
            }
            AppStateHolder.storeLastUsedTime(context);
            source.setResult(id);
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
