// Stands in for the R8-merged kotlin/okhttp helper the decompiled files call as MathUtils: execute = a blocking
// OkHttp call (client.newCall(request).execute()); coerceIn = kotlin.ranges.RangesKt.coerceIn for longs.
package unnamed;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class MathUtils {
    private MathUtils() {
    }

    public static Response execute(OkHttpClient client, Request request) throws IOException {
        return client.newCall(request).execute();
    }

    public static long coerceIn(long value, long minimum, long maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }
}
