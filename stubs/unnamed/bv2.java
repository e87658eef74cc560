// Stands in for okhttp3.RequestBody.Companion (bv2.a).
package unnamed;

import okhttp3.RequestBody;

public final class bv2 {
    public static final RequestBody.Companion a = RequestBody.Companion;
}
