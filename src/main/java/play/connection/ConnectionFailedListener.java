/*
 * Receives a ConnectionResultInfo when a connection attempt fails.
 */
package play.connection;

import gms.ConnectionResultInfo;

public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResultInfo result);
}
