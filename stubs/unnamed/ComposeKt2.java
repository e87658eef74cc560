// Stands in for the inlined "set the composite key hash" step under the name ComposeKt2; hands on to le0.t.
package unnamed;

public final class ComposeKt2 {
    private ComposeKt2() {
    }

    public static void setKeyHash(int hash, y71 composer, f71 setter, y71 sameComposer) {
        le0.t(hash, composer, setter, sameComposer);
    }
}
