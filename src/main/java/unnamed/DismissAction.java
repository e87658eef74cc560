package unnamed;

import kotlin.Unit;

/** Dismisses the location filter dialog of AppHelpers.ConnectionPanel (kind 9): its visible flag becomes false. */
public final class DismissAction implements p61 {
    private final MutableValue visible;
    private final byte kind;

    public DismissAction(MutableValue visible, byte kind) {
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind != 9) {
            throw new IllegalStateException("DismissAction kind " + kind);
        }
        visible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
