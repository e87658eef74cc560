// The licence form's retry button content (f4 kind 1, an app lambda): the "Retry" label in the palette's
// primary colour.
package unnamed;

import com.zalmedor.greennet.R;

public final class f4 implements g71 {
    private final bh2 colors;
    private final byte kind;

    public f4(bh2 colors, byte kind) {
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        if (kind != 1) {
            throw new IllegalStateException("f4 kind " + kind);
        }
        y71 c = (y71) composer;
        ro3.b(j88.B(R.string.retry, c), null, colors.b, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0,
                131066);
        return hv3.a;
    }
}
