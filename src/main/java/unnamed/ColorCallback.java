package unnamed;

import java.util.Collections;

/** The icon contents tinted from the palette; kind 0: the announcement card's close icon in the muted colour. */
public final class ColorCallback implements f71 {
    private static final nf1 CLOSE = new nf1("close", Collections.emptyList());

    private final bh2 colors;
    private final byte kind;

    public ColorCallback(bh2 colors, byte kind) {
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public Object j(Object composer, Object changed) {
        if (kind != 0) {
            throw new IllegalStateException("ColorCallback kind " + kind);
        }
        y71 c = (y71) composer;
        int flags = (Integer) changed;
        if (c.P(flags & 1, (flags & 3) != 2)) {
            ef1.a(CLOSE, null, null, colors.k, c, 48, 4);
        } else {
            c.S();
        }
        return UnitValue.INSTANCE;
    }
}
