/*
 * Message type that holds a label and several flags, read from a stream through parseFrom. Its
 * default instance is registered with oe4 when the class loads. s(int) gives the oe4 base, by
 * code, schema data, a new instance, a k97, the default or the result of oe4.m.
 */
package unnamed;

import java.io.InputStream;

public final class LabelSettings extends oe4 {
    private int bitField0;
    private boolean enabled_;
    private int itemOrder_;
    private boolean verbose_;
    private boolean cacheEnabled_;
    private boolean debug_;
    /**
     * The label starts as an empty string and extras start as ng4.x, so neither reads as null
     * before parsing.
     */
    private String label_ = "";
    private hf4 extras_ = ng4.x;

    public static LabelSettings parseFrom(InputStream data, zd4 extensionRegistry)
            throws mf4 {
        oe4 message = oe4.d(DEFAULT_INSTANCE, md4.l(data), extensionRegistry);
        oe4.r(message);
        return (LabelSettings) message;
    }

    // Dispatches the message operation selected by the given code.
    @Override
    public final Object s(int method) {
        // The code is shifted by one. For example, code 3 lands on case 2 and gives schema data, 4
        // a new instance, 5 a k97, 6 the default and 7 oe4.m; any other code gives null.
        switch (method - 1) {
            case 2: {
                Object[] objects = new Object[] {"", "", "", "", "", gc4.b, "", "", ""};
                return new pg4(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new LabelSettings();
            }
            case 4: {
                return new k97(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                return oe4.m(LabelSettings.class);
            }
            default: {
                return null;
            }
        }
    }

    public final String getLabel() {
        return label_;
    }

    public final boolean isEnabled() {
        return enabled_;
    }

    private static final LabelSettings DEFAULT_INSTANCE;
    static {
        // The instance is registered under LabelSettings.class with oe4.o before it is stored in
        // DEFAULT_INSTANCE.
        LabelSettings defaultInstance = new LabelSettings();
        oe4.o(LabelSettings.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }
}
