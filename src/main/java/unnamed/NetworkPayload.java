/*
 * Mutable holder for a fetched body and its cache metadata; headers start as an empty map, and
 * every other field starts as null or zero.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class NetworkPayload {
    public byte[] body;
    public String etag;
    public long serverDate;
    public long receivedAt;
    public long requestTime;
    public long maxAge;
    public List cookies;
    public Map headers = Collections.EMPTY_MAP;
}
