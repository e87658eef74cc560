// The licence form's success step (ls1, an app lambda): tells the licence screen the code entry is over
// (its entry flag set to false), so the screen shows the licence.
package unnamed;

public final class ls1 implements p61 {
    private final r61 onEntry;
    private final byte kind;

    public ls1(r61 onEntry, byte kind) {
        this.onEntry = onEntry;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind != 0) {
            throw new IllegalStateException("ls1 kind " + kind);
        }
        onEntry.e(Boolean.FALSE);
        return hv3.a;
    }
}
