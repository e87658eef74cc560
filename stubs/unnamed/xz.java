// Stand-in for the kotlin stdlib / kotlinx facades the decompiled files call as xz: N, M = listOf; y = coroutineScope;
// J = CoroutineScope.isActive; and, merged under the same name, Compose's W = rememberInfiniteTransition, g =
// InfiniteTransition.animateFloat (no frames run here, so it holds its initial value), a0 = Modifier.shadow; and R8's
// composable singletons of UiUtils: d / e and g / h, the titles and texts of its remove-device dialogs (x3 kinds 1-4);
// and GMS Preconditions: t = checkNotMainThread, v = checkNotNull with a message.
package unnamed;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class xz {
    public static final g90 d = new g90(-1521565463, false, new x3(null, (byte) 1));
    public static final g90 e = new g90(-1521565462, false, new x3(null, (byte) 2));
    public static final g90 g = new g90(-1521565461, false, new x3(null, (byte) 3));
    public static final g90 h = new g90(-1521565460, false, new x3(null, (byte) 4));

    private xz() {
    }

    public static <T> List<T> N(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> M(T element) {
        return CollectionsKt.listOf(element);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object y(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    public static boolean J(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    public static InfiniteTransition W(String label, y71 composer, int changed) {
        Object remembered = composer.M();
        if (remembered == ia0.a) {
            remembered = new InfiniteTransition(label);
            composer.g0(remembered);
        }
        return (InfiniteTransition) remembered;
    }

    public static lh1 g(InfiniteTransition transition, float initialValue, float targetValue, InfiniteRepeatableSpec spec,
            String label, y71 composer, int changed, int defaults) {
        Object remembered = composer.M();
        if (remembered == ia0.a || !Objects.equals(((lh1) remembered).getValue(), initialValue)) {
            remembered = new lh1(initialValue);
            composer.g0(remembered);
        }
        return (lh1) remembered;
    }

    /** shadow(elevation, shape, clip, ambientColor, spotColor); defaults bits 4, 8, 16: clip (elevation > 0), colours (black). */
    public static v32 a0(v32 modifier, float elevation, wc1 shape, long ambientColor, long spotColor, int defaults) {
        long black = 0xFF000000L << 32;
        return modifier.d(new ModifierElement("shadow", elevation, shape, elevation > 0.0F,
                Long.toHexString((defaults & 8) != 0 ? black : ambientColor),
                Long.toHexString((defaults & 16) != 0 ? black : spotColor)));
    }

    /** The infinite transition of one call site (its label); its animations are the lh1 states. */
    public static final class InfiniteTransition {
        public final String label;

        public InfiniteTransition(String label) {
            this.label = label;
        }
    }

    public static void t(String message) {
        if (android.os.Looper.getMainLooper() == android.os.Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static <T> T v(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** R = Modifier.onFocusChanged(onFocusChanged), kept on the chain (nothing takes focus here). */
    public static v32 R(v32 modifier, r61 onFocusChanged) {
        return modifier.d(new ModifierElement("onFocusChanged", onFocusChanged));
    }

    /** i = kotlinx.coroutines' NO_VALUE marker (stateIn without an initial value). */
    public static final Object i = new Object();

    /** a: a library call of CoroutineTask state 11 (a Compose internal) that is not served here. */
    public static Object a(Object value) {
        throw new UnsupportedOperationException("xz.a is not served here");
    }
}
