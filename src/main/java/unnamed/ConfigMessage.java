/*
 * Message type with entries, header and bit-field fields. dynamicMethod answers numbered requests,
 * and the static block creates and registers the shared default instance.
 */
package unnamed;

public final class ConfigMessage extends MessageBase {
    @Override
    public final Object dynamicMethod(int i) {
        // The request number is shifted down by one: 1 gives the byte 1, 3 the message info, 4 a
        // new instance, 5 a builder and 6 the default; 2 and unknown numbers throw
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new ConfigRawMessageInfo(
                        DEFAULT_INSTANCE, "",
                        new Object[]{"", "", ""});
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        ConfigMessage c = new ConfigMessage();
        DEFAULT_INSTANCE = c;
        // Registration follows the assignment because dynamicMethod hands out DEFAULT_INSTANCE.
        MessageBase.registerDefaultInstance(ConfigMessage.class, c);
    }

    private static final ConfigMessage DEFAULT_INSTANCE;
    private EntryList entries;
    private ConfigHeader header;
    private int bitField;
}
