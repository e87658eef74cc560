// Stands in for the inlined "set the composite key hash" step of Box/Row/Column emission under the name NodeHelpers;
// hands on to le0.t.
package unnamed;

public final class NodeHelpers {
    private NodeHelpers() {
    }

    public static void updateKeyHash(int hash, y71 composer, f71 setter, y71 sameComposer) {
        le0.t(hash, composer, setter, sameComposer);
    }
}
