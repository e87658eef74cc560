/*
 * Message type with a presence bit field and four int delay fields, each 1000 until it is set. The
 * static block creates the default instance and registers it through gm7.t. v then returns a field
 * description, a new instance or a builder, depending on the requested method.
 */
package unnamed;

public final class TimeoutConfig extends gm7 {
    private static final TimeoutConfig DEFAULT_INSTANCE;
    private int bitField0_;
    private int minDelay_ = 1000;
    private int maxDelay_ = 1000;
    private int retryDelay_ = 1000;
    private int backoffDelay_ = 1000;

    static {
        TimeoutConfig defaultInstance = new TimeoutConfig();
        DEFAULT_INSTANCE = defaultInstance;
        gm7.t(TimeoutConfig.class, defaultInstance);
    }

    @Override
    public final Object v(int method, gm7 message) {
        // Ordinal 2 gives an in7 built around DEFAULT_INSTANCE, whose array carries
        // ValueVerifier.DEFAULT four times; 3 gives a fresh instance and 4 a builder, and anything
        // else returns null.
        switch (FieldType.toOrdinal(method)) {
            case 2:
                return new in7(DEFAULT_INSTANCE, "", new Object[]{"", "", ValueVerifier.DEFAULT, "", ValueVerifier.DEFAULT, "", ValueVerifier.DEFAULT, "", ValueVerifier.DEFAULT});
            case 3:
                return new TimeoutConfig();
            case 4:
                return new TimeoutConfigBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
