// Stands in for Guava's CollectPreconditions.checkNonnegative, a merged material icon getter (a timer) and kotlin's
// listOf (one element, listOf; an array, listOfArray).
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
}
