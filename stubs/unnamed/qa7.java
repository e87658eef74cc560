// Stands in for androidx.compose.runtime.EffectsKt (qa7): e = LaunchedEffect(key, block), relaunched when the key
// changes, cancelled when it leaves the composition. Merged under the same name: C = a one-argument modifier of unknown
// meaning and i = the value the callers give it, both kept under their obfuscated names.
package unnamed;

public final class qa7 {
    public static final Object i = new Object() {
        @Override
        public String toString() {
            return "qa7.i";
        }
    };

    public static void e(f71 block, y71 composer, Object key) {
        composer.X(1179185413);
        boolean changed = composer.g(key);
        Object effect = composer.M();
        if (changed || effect == ia0.a) {
            composer.g0(new LaunchedEffectImpl(composer.composition.scope, block));
        }
        composer.q(false);
    }

    public static v32 C(v32 modifier, Object value) {
        return modifier.d(new ModifierElement("qa7.C", value));
    }
}
