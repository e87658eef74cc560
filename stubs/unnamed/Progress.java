// Stands in for androidx.compose.material3.CircularProgressIndicator under the name Progress.spinner; hands on to wp2.a.
package unnamed;

public final class Progress {
    private Progress() {
    }

    public static void spinner(v32 modifier, long color, float strokeWidth, int strokeCap, float gapSize, y71 composer,
            int changed, int defaults) {
        wp2.a(modifier, color, strokeWidth, strokeCap, gapSize, composer, changed, defaults);
    }
}
