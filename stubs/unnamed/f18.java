// Stands in for androidx.compose.ui.draw.ClipKt (f18): f = clip(shape), kept on the chain, nothing is clipped; merged
// under the same name: z = rememberSaveable(inputs, init) (remembered while the inputs stay equal; nothing is saved).
package unnamed;

public final class f18 {
    private f18() {
    }

    public static v32 f(v32 modifier, wc1 shape) {
        return modifier.d(new ModifierElement("clip", shape));
    }

    public static Object z(Object[] inputs, p61 init, y71 composer) {
        boolean changed = composer.g(java.util.Arrays.asList(inputs));
        Object remembered = composer.M();
        if (changed || remembered == ia0.a) {
            remembered = init.a();
            composer.g0(remembered);
        }
        return remembered;
    }
}
