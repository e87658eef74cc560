package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The R8-merged completion handler class of the location picker; kind 3 dismisses the sheet once it has collapsed. */
public final class Notifier implements Function1<Throwable, Unit> {
    private final p61 onDismiss;
    private final byte kind;

    public Notifier(p61 onDismiss, byte kind) {
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (kind != 3) {
            throw new IllegalStateException("Notifier kind " + kind);
        }
        onDismiss.a();
        return Unit.INSTANCE;
    }
}
