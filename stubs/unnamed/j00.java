// Stands in for androidx.compose.foundation.layout.BoxScopeInstance (j00.a): the scope Box content receives; a = align.
package unnamed;

public final class j00 implements ContentScope, BoxContentScope, BoxAligner {
    public static final j00 a = new j00();

    private j00() {
    }

    public v32 a(v32 modifier, BoxAlign alignment) {
        return align(modifier, alignment);
    }

    @Override
    public v32 align(v32 modifier, BoxAlign alignment) {
        return modifier.d(new ModifierElement("align", alignment));
    }
}
