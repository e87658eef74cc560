// Stands in for androidx.compose.runtime.internal.rememberComposableLambda under the name Lambdas.rememberContent;
// hands on to xz1.D.
package unnamed;

public final class Lambdas {
    private Lambdas() {
    }

    public static g90 rememberContent(int key, Object block, y71 composer) {
        return xz1.D(key, block, composer);
    }
}
