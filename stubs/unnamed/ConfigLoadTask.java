// Stands in for a library config load job. Nothing is fetched here: the load yields the defaults the holder keeps in tertiary.
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ConfigLoadTask implements Callable<Object> {
    private final AppStateHolder holder;

    public ConfigLoadTask(AppStateHolder holder, Context context, byte kind) {
        this.holder = holder;
    }

    @Override
    public Object call() {
        return holder.tertiary;
    }
}
