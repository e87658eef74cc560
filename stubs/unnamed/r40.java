// Stand-in for kotlin.text.Charsets (UTF_8).
package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class r40 {
    public static final Charset a = Charsets.UTF_8;

    private r40() {
    }
}
