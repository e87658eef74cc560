package unnamed;

import android.content.Context;

import kotlin.Unit;

/** The licence card's code row click (kind 14): copies the licence key (with a toast) and marks it copied. */
public final class b4 implements p61 {
    private final Object first;
    private final Object second;
    private final Object third;
    private final byte kind;

    public b4(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind != 14) {
            throw new IllegalStateException("b4 kind " + kind);
        }
        UiUtils.INSTANCE.copyToClipboard((Context) first, ((License) second).getKey());
        ((j72) third).setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
