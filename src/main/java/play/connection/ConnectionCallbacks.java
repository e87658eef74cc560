/*
 * Notified when a connection is established, with a hint Bundle, or suspended, with an int cause.
 */
package play.connection;

import android.os.Bundle;

public interface ConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);

}
