// Stands in for rememberComposableLambda under the name LambdaFactory; hands on to xz1.D.
package unnamed;

public final class LambdaFactory {
    private LambdaFactory() {
    }

    public static g90 create(int key, Object block, y71 composer) {
        return xz1.D(key, block, composer);
    }
}
