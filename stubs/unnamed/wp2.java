// Stands in for androidx.compose.material3.ProgressIndicatorKt (wp2): a = CircularProgressIndicator(modifier, color,
// strokeWidth, ...): a leaf node; nothing spins.
package unnamed;

public final class wp2 {
    private wp2() {
    }

    public static void a(v32 modifier, long color, float strokeWidth, int strokeCap, float gapSize, y71 composer,
            int changed, int defaults) {
        composer.leaf("CircularProgressIndicator", (defaults & 1) != 0 ? null : modifier);
    }
}
