// Stands in for androidx.compose.ui.Modifier.Companion under the name EmptyModifier; hands on to s32.a.
package unnamed;

public final class EmptyModifier {
    public static final s32 INSTANCE = s32.a;

    private EmptyModifier() {
    }
}
