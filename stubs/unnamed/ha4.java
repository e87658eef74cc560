// Stands in for androidx.compose.ui.ComposedModifierKt (ha4): B = materializeModifier (nothing is composed lazily
// here, so the modifier as is), h = then.
package unnamed;

public final class ha4 {
    public static v32 B(y71 composer, v32 modifier) {
        return modifier;
    }

    public static v32 h(v32 modifier, v32 element) {
        return modifier.d(element);
    }

    /** j = kotlinx.coroutines delay(timeMillis), in its compiled form (result or COROUTINE_SUSPENDED). */
    public static Object j(long timeMillis, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return kotlinx.coroutines.DelayKt.delay(timeMillis, continuation);
    }
}
