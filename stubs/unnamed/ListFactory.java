// Stands in for Guava's CollectPreconditions.checkNonnegative and a merged material icon getter (a timer).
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
}
