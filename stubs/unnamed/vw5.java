// Stands in for the OkHttp call await (vw5.d): runs the call and hands back its Response. It blocks, so its callers
// run it on the IO dispatcher; it never suspends. Merged under the same name: kotlin.ranges B = until, i = coerceIn
// (float), u = a Material icon getter (the speed icon; never drawn), and r = SemanticsConfiguration.getOrNull(key).
package unnamed;

import java.io.IOException;
import java.util.Collections;

import kotlin.coroutines.Continuation;
import kotlin.ranges.RangesKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class vw5 {
    private static nf1 speed;

    public static Object d(OkHttpClient client, Request request, Continuation<?> continuation) throws IOException {
        return client.newCall(request).execute();
    }

    public static jj1 B(int from, int until) {
        return until <= Integer.MIN_VALUE ? new jj1(1, 0) : new jj1(from, until - 1);
    }

    public static float i(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static nf1 u() {
        if (speed == null) {
            speed = new nf1("speed", Collections.emptyList());
        }
        return speed;
    }

    public static Object r(c53 config, SemanticsActionKey key) {
        return config.t.get(key);
    }

    /** e = Modifier.graphicsLayer(block), kept on the chain (nothing draws). */
    public static v32 e(v32 modifier, r00 block) {
        return modifier.d(new ModifierElement("graphicsLayer", block));
    }
}
