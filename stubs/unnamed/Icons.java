// Stands in for androidx.compose.foundation.layout.BoxKt.Box(modifier) without content under the decompiled name
// Icons.box (f00.a).
package unnamed;

public final class Icons {
    private Icons() {
    }

    public static void box(v32 modifier, y71 composer, int changed) {
        f00.a(modifier, composer, changed);
    }
}
