// Stands in for the merged Function0 lambda class gd1 (R8); kind 0 is the layout node factory (po1.l0), kind 6 the
// licence screen's saveable code-entry flag (mutableStateOf(false), UiUtils.showLicenseSection).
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
        if (kind == 6) {
            return u84.w(Boolean.FALSE);
        }
        throw new IllegalStateException("gd1 kind " + kind);
    }
}
