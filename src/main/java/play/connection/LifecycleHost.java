/*
 * A host that stores LifecycleCallbacks by string key, finds them by key and class, exposes its
 * Activity and starts activities for a result.
 */
package play.connection;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleHost {

    void addCallback(String key, LifecycleCallback lifecycleCallback);

    Activity getHostActivity();

    LifecycleCallback getCallback(String key, Class cls);

    void startActivityForResult(Intent intent, int i);
}
