// Stands in for androidx.compose.foundation.layout.BoxKt (f00): c = box measure policy, a = Box(modifier) without
// content (an empty box, as a spacer or a dot).
package unnamed;

public final class f00 {
    public static e02 c(ey alignment, boolean propagateMinConstraints) {
        return new e02("Box", null, alignment);
    }

    public static void a(v32 modifier, y71 composer, int changed) {
        composer.leaf("Box", modifier).policy = c(mz0.y, false);
    }
}
