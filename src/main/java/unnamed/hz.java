package unnamed;

import kotlin.Unit;

/** A click that hands on to another click: kind 2 the home globe's connect tap, kind 5 Settings' go-premium button. */
public final class hz implements p61 {
    private final p61 onClick;
    private final byte kind;

    public hz(p61 onClick, byte kind) {
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public Object a() {
        switch (kind) {
            case 2:
            case 5:
                onClick.a();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("hz kind " + kind);
        }
    }
}
