/*
 * Wraps a PTree and addresses it with int indexes. valueAt() and put() pass the index to the tree
 * as its root key, and put() keeps the same wrapper when the tree comes back unchanged.
 */
package persistent;

final class PTreeRoot {
    private static final PTreeRoot EMPTY = new PTreeRoot(PTree.EMPTY);
    private final PTree root;

    private PTreeRoot(PTree tree) {
        this.root = tree;
    }

    public static PTreeRoot empty() {
        return EMPTY;
    }

    private PTreeRoot withRoot(PTree tree) {
        return tree == this.root ? this : new PTreeRoot(tree);
    }

    public Object valueAt(int i) {
        return this.root.valueAt(i);
    }

    public PTreeRoot put(int index, Object obj) {
        return this.withRoot(this.root.insert(index, obj));
    }
}
