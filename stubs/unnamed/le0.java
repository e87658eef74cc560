// Stands in for the inlined "set the composite key hash" step of Box/Row/Column emission (le0.t).
package unnamed;

public final class le0 {
    public static void t(int hash, y71 composer, f71 setter, y71 sameComposer) {
        setter.j(composer.node(), hash);
    }
}
