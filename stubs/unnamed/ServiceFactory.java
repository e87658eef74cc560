// Stands in for Firebase Crashlytics' Logger (tag FirebaseCrashlytics) and the DataStoreFactory.create call Firebase Sessions makes.
package unnamed;

import android.util.Log;

import kotlinx.coroutines.CoroutineScope;

public final class ServiceFactory {
    public static final ServiceFactory logger = new ServiceFactory();

    public void debug(String message) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    public void warn(String message, Throwable error) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, error);
        }
    }

    /** A store is its serializer, corruption handler, scope and file producer; nothing is read before it is used. */
    public static Store createStore(StoreSerializer serializer, CallbackWrapper corruptionHandler, CoroutineScope scope, ContextCallback produceFile) {
        return new Store(serializer, corruptionHandler, scope, produceFile);
    }

    public static final class Store {
        public final StoreSerializer serializer;
        public final CallbackWrapper corruptionHandler;
        public final CoroutineScope scope;
        public final ContextCallback produceFile;

        Store(StoreSerializer serializer, CallbackWrapper corruptionHandler, CoroutineScope scope, ContextCallback produceFile) {
            this.serializer = serializer;
            this.corruptionHandler = corruptionHandler;
            this.scope = scope;
            this.produceFile = produceFile;
        }
    }
}
