/*
 * Message type with a text field and a number field. v maps converted request numbers to message
 * info, a new instance or a builder, and returns null for the rest; the static block registers the
 * default instance.
 */
package unnamed;

public final class StringFlagMessage extends gm7 {
    private String text = "";
    private int number;

    @Override
    public final Object v(int n, gm7 m) {
        switch (le0.z(n)) {
            case 2:
                return new in7(
                        DEFAULT_INSTANCE, "",
                        new Object[]{"", ""});
            case 3:
                return new StringFlagMessage();
            case 4:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    static {
        StringFlagMessage stringFlagProto = new StringFlagMessage();
        DEFAULT_INSTANCE = stringFlagProto;
        gm7.t(StringFlagMessage.class, stringFlagProto);
    }

    private static final StringFlagMessage DEFAULT_INSTANCE;
}
