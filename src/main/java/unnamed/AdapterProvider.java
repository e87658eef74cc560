/*
 * Binder interface exposing a lite SDK version and an adapter creator.
 */
package unnamed;

import android.os.IInterface;

public interface AdapterProvider extends IInterface {
    LiteSdkVersion getLiteSdkVersion();

    AdapterCreator getAdapterCreator();
}
