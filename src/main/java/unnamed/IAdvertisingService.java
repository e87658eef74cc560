/*
 * An Android IInterface for registering, fetching and unregistering an af1 session, and for
 * reading an id.
 */
package unnamed;

import android.os.IInterface;

public interface IAdvertisingService extends IInterface {

    boolean register(af1 session);

    af1 getSession();

    String getId();

    boolean unregister(af1 session);
}
