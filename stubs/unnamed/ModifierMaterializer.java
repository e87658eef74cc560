// Stands in for androidx.compose.ui.ComposedModifierKt.materializeModifier under the name ModifierMaterializer; hands on to ha4.B.
package unnamed;

public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static v32 materialize(y71 composer, v32 modifier) {
        return ha4.B(composer, modifier);
    }
}
