/*
 * A message type with an int flags field, a string name and an item list. A shared default
 * instance is created and registered with MessageBase when the class loads, and newMessageInstance
 * hands out blank copies, builders and a schema description based on that default.
 */
package unnamed;

public final class ProtoMessage2 extends MessageBase {
    private static final ProtoMessage2
            DEFAULT_INSTANCE;
    private int flags;
    private String name;
    private ItemList items;

    static {
        DEFAULT_INSTANCE = new ProtoMessage2();
        MessageBase.registerDefaultInstance(
                ProtoMessage2.class,
                DEFAULT_INSTANCE);
    }

    /**
     * The name starts empty and the list starts as the shared empty list, so neither is null on a
     * fresh message.
     */
    public ProtoMessage2() {
        this.name = "";
        this.items = ItemLists.EMPTY;
    }

    @Override
    public final Object newMessageInstance(int param, MessageBase blank) {
        switch (FieldType.getKind(param)) {
            case 1:
                break;
            case 2:
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] {
                                "",
                                "",
                                ""
                        });
            case 3:
                return new ProtoMessage2();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                break;
        }
        return null;
    }
}
