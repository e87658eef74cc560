// Stands in for androidx.compose.animation.core.AnimateAsStateKt (gg): a = animateDpAsState (a cq0), b =
// animateFloatAsState. Animations jump to their target.
package unnamed;

public final class gg {
    private gg() {
    }

    public static fg a(float targetValue, Object animationSpec, y71 composer, int changed, int defaults) {
        return new fg(new cq0(targetValue));
    }

    public static fg b(float targetValue, Object animationSpec, String label, y71 composer, int changed, int defaults) {
        return new fg(targetValue);
    }
}
