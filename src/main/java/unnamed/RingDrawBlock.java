package unnamed;

import kotlin.Unit;

/** The ring of AppHelpers.SessionTimer (its colour, filled by the remaining milliseconds); draws nothing here. */
public final class RingDrawBlock implements r61 {
    private final long color;
    private final long remainingMs;

    public RingDrawBlock(long color, long remainingMs) {
        this.color = color;
        this.remainingMs = remainingMs;
    }

    @Override
    public Object invoke(Object drawScope) {
        return Unit.INSTANCE;
    }
}
