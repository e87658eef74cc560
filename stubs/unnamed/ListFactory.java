// Stands in for Guava's CollectPreconditions.checkNonnegative, a merged material icon getter (a timer) and kotlin's
// listOf (one element, listOf; an array, listOfArray); merged under the same name: a back-arrow icon content
// (iconContent) and Modifier.shadow (withShadow).
package unnamed;

import java.util.Collections;

public final class ListFactory {
    private static nf1 timer;

    private ListFactory() {
    }

    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    public static nf1 timerIcon() {
        if (timer == null) {
            timer = new nf1("timer", Collections.emptyList());
        }
        return timer;
    }

    public static java.util.List listOf(Object element) {
        return java.util.Collections.singletonList(element);
    }

    public static java.util.List listOfArray(Object[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }

    private static final nf1 arrowBack = new nf1("arrowBack", java.util.Collections.emptyList());

    /** The back-arrow icon content of the licence screen's top bar. */
    public static final g90 iconContent = new g90(-1412553305, false, (f71) (composer, changed) -> {
        y71 c = (y71) composer;
        int flags = (Integer) changed;
        if (c.P(flags & 1, (flags & 3) != 2)) {
            ef1.a(arrowBack, null, null, 0L, c, 48, 12);
        } else {
            c.S();
        }
        return hv3.a;
    });

    /** Modifier.shadow(elevation, shape, ambientColor, spotColor); hands on to xz.a0. */
    public static v32 withShadow(v32 modifier, float elevation, wc1 shape, long ambientColor, long spotColor, int defaults) {
        return xz.a0(modifier, elevation, shape, ambientColor, spotColor, defaults);
    }
}
