// Stands in for androidx.compose.foundation.layout.RowScopeInstance (cz2.a): a = Modifier.weight(1, fill).
package unnamed;

public final class cz2 {
    public static final cz2 a = new cz2();

    private cz2() {
    }

    public v32 a(v32 modifier, boolean fill) {
        return modifier.d(new ModifierElement("weight", 1.0F, fill));
    }
}
