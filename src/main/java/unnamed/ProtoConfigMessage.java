/*
 * Message type with flag, list, map, nested-message and string fields. It registers one shared
 * default instance with its oe4 base when the class loads. Its s method answers the base's
 * numbered requests.
 */
package unnamed;

public final class ProtoConfigMessage extends oe4 {
    private static final ProtoConfigMessage DEFAULT_INSTANCE = new ProtoConfigMessage();
    private boolean activeFlag;
    private int bitFlags;
    private boolean closedFlag;
    private t48 nestedMessage;
    private o48 optionsMessage;
    private hf4 listField = ng4.x;
    /**
     * Starts as the same reference as listField.
     */
    private hf4 listAlias = listField;
    private af4 mapField = pe4.x;
    private String nameField = "";
    private boolean enabledFlag;
    private boolean pendingFlag;
    private hd4 unknownFields = hd4.u;

    static {
        // Runs after DEFAULT_INSTANCE is built, so the base receives a ready default for this
        // class.
        oe4.o(ProtoConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Generated-message operations, selected by index
    @Override
    public final Object s(int i) {
        // Requests are numbered from 1, so i of 3 becomes index 2 and yields the pg4 descriptor.
        // Any i outside 3 to 7 returns null.
        int index = i - 1;
        switch (index) {
            case 2:
                return new pg4(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", gc4.b, "", "", "", "", ""});
            case 3:
                return new ProtoConfigMessage();
            case 4:
                return new k97(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return oe4.m(ProtoConfigMessage.class);
            default:
                return null;
        }
    }
}
