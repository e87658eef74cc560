/*
 * Message with a primary wf7, a secondary gb7, a boolean flag and a description. Each of these has
 * its own presence bit in bitField0. The sub-message getters fall back to their types' defaults
 * when unset. s(int) gives the base, by code, schema data, instances, a p87, the shared default or
 * the result of oe4.m.
 */
package unnamed;

public final class ReportMessage extends oe4 {
    private int bitField0;
    private wf7 primary;

    /**
     * Bit 1 marks primary, bit 2 secondary, bit 4 the flag and bit 8 the description.
     */
    public final boolean hasPrimary() {
        return ((bitField0 & 0x00000001) != 0);
    }

    public final wf7 getPrimary() {
        // An unset primary yields wf7.A() rather than null; getSecondary does the same with
        // gb7.C().
        return primary == null ? wf7.A() : primary;
    }

    private gb7 secondary;

    public final boolean hasSecondary() {
        return ((bitField0 & 0x00000002) != 0);
    }

    public final gb7 getSecondary() {
        return secondary == null ? gb7.C() : secondary;
    }

    private boolean tertiary_;

    public final boolean hasTertiary() {
        return ((bitField0 & 0x00000004) != 0);
    }

    /**
     * Returns tertiary_ without checking hasTertiary, so an unset flag reads as false.
     */
    public final boolean isFlagged() {
        return tertiary_;
    }

    private String description_ = "";

    public final boolean hasDescription() {
        return ((bitField0 & 0x00000008) != 0);
    }

    public final String getDescription() {
        return description_;
    }

    public final void setDescription(String value) {
        // The presence bit is set even for an empty value, so setDescription("") still makes
        // hasDescription true.
        bitField0 |= 0x00000008;
        description_ = value;
    }

    // Dispatches the message operation selected by the given code.
    @Override
    public final Object s(int method) {
        // Code 3 gives schema data, 4 a new message, 5 a p87, 6 the default and 7 oe4.m; any other
        // code gives null.
        switch (method - 1) {
            case 2: {
                Object[] objects = new Object[] {"", "", "", "", ""};
                return new pg4(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ReportMessage();
            }
            case 4: {
                return new p87(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                return oe4.m(ReportMessage.class);
            }
            default: {
                return null;
            }
        }
    }


    private static final ReportMessage DEFAULT_INSTANCE;

    static {
        ReportMessage defaultInstance = new ReportMessage();
        oe4.o(ReportMessage.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static ReportMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
