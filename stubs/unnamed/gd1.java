// Stands in for the merged Function0 lambda class gd1 (R8); kind 0 is the layout node factory (po1.l0), kinds 6 and 27 a
// saveable flag (mutableStateOf(false): UiUtils.showLicenseSection's code entry, ConnectionPanel's location dialog).
package unnamed;

public final class gd1 implements p61 {
    private final byte kind;

    public gd1(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind == 0) {
            return new UiNode();
        }
        if (kind == 6 || kind == 27) {
            return u84.w(Boolean.FALSE);
        }
        throw new IllegalStateException("gd1 kind " + kind);
    }
}
