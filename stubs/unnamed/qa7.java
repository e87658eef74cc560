// Stands in for androidx.compose.runtime.EffectsKt (qa7): e = LaunchedEffect(key, block), relaunched when the key
// changes, cancelled when it leaves the composition; p = createCompositionCoroutineScope (what rememberCoroutineScope
// remembers: a child of the composition's scope, cancelled when it leaves); a = DisposableEffect(key, effect). Merged
// under the same name: C = a one-argument modifier of unknown meaning and i = the value the callers give it, both kept
// under their obfuscated names.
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

    public static kotlinx.coroutines.CoroutineScope p(y71 composer) {
        return new RememberedScope(composer.composition.scope);
    }

    public static void a(Object key, r61 effect, y71 composer) {
        composer.X(-1371986847);
        boolean changed = composer.g(key);
        Object effectImpl = composer.M();
        if (changed || effectImpl == ia0.a) {
            composer.g0(new DisposableEffectImpl(effect));
        }
        composer.q(false);
    }

    /** What a DisposableEffect's block hands back: undone when the effect leaves the composition or its key changes. */
    public interface DisposableResult {
        void dispose();
    }

    private static final class RememberedScope implements kotlinx.coroutines.CoroutineScope, RememberObserver {
        private final kotlin.coroutines.CoroutineContext context;

        RememberedScope(kotlinx.coroutines.CoroutineScope parent) {
            kotlin.coroutines.CoroutineContext parentContext = parent.getCoroutineContext();
            context = parentContext.plus(kotlinx.coroutines.JobKt.Job(kotlinx.coroutines.JobKt.getJob(parentContext)));
        }

        @Override
        public kotlin.coroutines.CoroutineContext getCoroutineContext() {
            return context;
        }

        /** The slots holding this scope (callers also keep it as a changed() key): cancelled when the last goes. */
        private int slots;

        @Override
        public void onRemembered() {
            slots++;
        }

        @Override
        public void onForgotten() {
            if (--slots > 0) {
                return;
            }
            kotlinx.coroutines.CoroutineScopeKt.cancel(this, null);
        }
    }

    private static final class DisposableEffectImpl implements RememberObserver {
        private final r61 effect;
        private DisposableResult result;

        DisposableEffectImpl(r61 effect) {
            this.effect = effect;
        }

        @Override
        public void onRemembered() {
            result = (DisposableResult) effect.invoke(this);
        }

        @Override
        public void onForgotten() {
            if (result != null) {
                result.dispose();
                result = null;
            }
        }
    }
}
