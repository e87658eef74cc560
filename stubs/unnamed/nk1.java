// Stands in for androidx.compose.foundation.interaction.PressInteractionKt (nk1): w = collectIsPressedAsState; merged
// under the same name: a = Animatable(initial) (a FloatAnimatable) and m = MutableStateFlow(value).
package unnamed;

public final class nk1 {
    private nk1() {
    }

    public static nf3 w(k62 interactionSource, y71 composer) {
        return interactionSource.pressed;
    }

    public static FloatAnimatable a(float initialValue) {
        return new FloatAnimatable(initialValue, Converters.FLOAT, 0.01F, 8);
    }

    public static kotlinx.coroutines.flow.MutableStateFlow<Object> m(Object value) {
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value);
    }

    /** t = Modifier.alpha(alpha), kept on the chain. */
    public static v32 t(v32 modifier, float alpha) {
        return modifier.d(new ModifierElement("alpha", alpha));
    }
}
