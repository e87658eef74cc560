/*
 * Holds two shared constants: a yt3 from t18.N(0, 7, null) and a ByteCodec built with 1.
 */
package unnamed;

public abstract class ComposeDefaults {
    public static final yt3 spacing = t18.N(0, 7, null);

    public static final ByteCodec defaultAction;

    static {
        defaultAction = new ByteCodec((byte) 1);
    }
}
