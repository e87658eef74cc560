// Stands in for androidx.compose.runtime.internal.ComposableLambdaImpl (g90; CacheHolder is its other name): a
// composable lambda under a group key, called with the composer as Function2/3/4 (j / c, invoke / h).
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class g90 implements f71, g71, h71 {
    public final int key;
    public final boolean tracked;
    private Object block;

    public g90(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    /** rememberComposableLambda (xz1.D): one instance per call site, its block replaced on each composition. */
    public static g90 remember(int key, Object block, y71 composer) {
        Object remembered = composer.M();
        if (remembered == ia0.a) {
            remembered = new g90(key, true, block);
            composer.g0(remembered);
        } else {
            ((g90) remembered).block = block;
        }
        return (g90) remembered;
    }

    @Override
    public Object j(Object composer, Object changed) {
        y71 c = (y71) composer;
        c.Y(key);
        Object result = ((Function2) block).invoke(c, changed);
        c.s().d = this;
        return result;
    }

    @Override
    public Object invoke(Object first, Object composer, Object changed) {
        y71 c = (y71) composer;
        c.Y(key);
        Object result = ((Function3) block).invoke(first, c, changed);
        c.s().d = (next, flags) -> invoke(first, next, flags);
        return result;
    }

    @Override
    public Object h(Object first, Object second, Object composer, Object changed) {
        y71 c = (y71) composer;
        c.Y(key);
        Object result = ((Function4) block).invoke(first, second, c, changed);
        c.s().d = (next, flags) -> h(first, second, next, flags);
        return result;
    }
}
