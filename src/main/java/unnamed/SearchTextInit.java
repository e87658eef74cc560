package unnamed;

/** The R8-merged Function0 lambda class of the location picker; kind 5 makes the search text state (empty). */
public final class SearchTextInit implements p61 {
    private final byte kind;

    public SearchTextInit(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind != 5) {
            throw new IllegalStateException("SearchTextInit kind " + kind);
        }
        return u84.w("");
    }
}
