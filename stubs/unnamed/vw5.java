// Stands in for the OkHttp call await (vw5.d): runs the call and hands back its Response. It blocks, so its callers
// run it on the IO dispatcher; it never suspends.
package unnamed;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class vw5 {
    public static Object d(OkHttpClient client, Request request, Continuation<?> continuation) throws IOException {
        return client.newCall(request).execute();
    }
}
