/*
 * A node stores its key as the difference from its parent's key, and the root stores its key
 * against 0. Lookups and inserts therefore subtract the current node's key before descending.
 * insert() rebuilds only the path to the changed node and reuses untouched subtrees, while
 * balance() rotates when one side is much larger than the other. The shared EMPTY node with size 0
 * ends every branch. Keys are long, so the difference of two int keys from PTreeRoot cannot
 * overflow.
 */
package persistent;

/**
 * Immutable balanced tree; each node's key is stored relative to its parent's key.
 */
final class PTree {
    static final PTree EMPTY = new PTree();
    private final int size;
    private final long key;
    private final Object value;
    private final PTree left;
    private final PTree right;

    private PTree() {
        this.size = 0;
        this.key = 0;
        this.value = null;
        this.left = null;
        this.right = null;
    }

    /**
     * With at least two child nodes, a side rotates up once its size reaches five times the other
     * side's size. For example, left 5 and right 1 rotate, while left 4 and right 1 do not.
     */
    private static PTree balance(long key, Object value, PTree left, PTree right) {
        int leftSize = left.size;
        int rightSize = right.size;
        if (leftSize + rightSize > 1) {
            if (leftSize >= rightSize * 5) {
                PTree leftLeft = left.left;
                PTree leftRight = left.right;
                // A single rotation is used when the inner grandchild is smaller than twice the
                // outer one; otherwise a double rotation is used.
                if (leftRight.size < leftLeft.size * 2) {
                    // Example: node key 10, left.key -4 and leftRight.key 2 give absolute keys 10,
                    // 6 and 8. After the rotation, the new root's key is 6, the old root's key is
                    // 4 (6+4=10), and leftRight's key is 2-4=-2 (10-2=8), so every absolute key is
                    // preserved.
                    return new PTree(left.key + key, left.value, leftLeft, new PTree(-left.key, value, leftRight.withKey(leftRight.key + left.key), right));
                }
                PTree leftRightLeft = leftRight.left;
                PTree leftRightRight = leftRight.right;
                return new PTree(left.key + leftRight.key + key, leftRight.value, new PTree(-leftRight.key, left.value, leftLeft, leftRightLeft.withKey(leftRightLeft.key + leftRight.key)), new PTree((-left.key) - leftRight.key, value, leftRightRight.withKey(leftRightRight.key + leftRight.key + left.key), right));
            } else if (rightSize >= leftSize * 5) {
                PTree rightLeft = right.left;
                PTree rightRight = right.right;
                if (rightLeft.size < rightRight.size * 2) {
                    return new PTree(right.key + key, right.value, new PTree(-right.key, value, left, rightLeft.withKey(rightLeft.key + right.key)), rightRight);
                }
                PTree rightLeftLeft = rightLeft.left;
                PTree rightLeftRight = rightLeft.right;
                return new PTree(rightLeft.key + right.key + key, rightLeft.value, new PTree((-right.key) - rightLeft.key, value, left, rightLeftLeft.withKey(rightLeftLeft.key + rightLeft.key + right.key)), new PTree(-rightLeft.key, right.value, rightLeftRight.withKey(rightLeftRight.key + rightLeft.key), rightRight));
            }
        }
        return new PTree(key, value, left, right);
    }

    private PTree rebuild(PTree newLeft, PTree newRight) {
        // Returns the same node when both children are unchanged, so an insert that changes
        // nothing hands back the original tree.
        return (newLeft == this.left && newRight == this.right) ? this : balance(this.key, this.value, newLeft, newRight);
    }

    private PTree withKey(long newKey) {
        // EMPTY is never copied, so every branch keeps ending at the shared sentinel.
        return (this.size == 0 || newKey == this.key) ? this : new PTree(newKey, this.value, this.left, this.right);
    }

    /**
     * Example: a root with key 10 and a right child with key 5 holds absolute key 15. Searching
     * for 15 goes right with 15-10=5 and matches there.
     */
    Object valueAt(long searchKey) {
        if (this.size == 0) {
            return null;
        }
        if (searchKey < this.key) {
            return this.left.valueAt(searchKey - this.key);
        }
        return searchKey > this.key ? this.right.valueAt(searchKey - this.key) : this.value;
    }

    PTree insert(long newKey, Object newValue) {
        if (this.size == 0) {
            // A new leaf uses EMPTY for both children and keeps newKey, which is already relative
            // to this position.
            return new PTree(newKey, newValue, this, this);
        }
        if (newKey < this.key) {
            return rebuild(this.left.insert(newKey - this.key, newValue), this.right);
        }
        // An equal key with the identical value (==) returns this node. Otherwise the value is
        // replaced in a new node that keeps the same relative key and children.
        return newKey > this.key ? rebuild(this.left, this.right.insert(newKey - this.key, newValue)) : newValue == this.value ? this : new PTree(newKey, newValue, this.left, this.right);
    }

    private PTree(long key, Object value, PTree left, PTree right) {
        this.key = key;
        this.value = value;
        this.left = left;
        this.right = right;
        this.size = left.size + 1 + right.size;
    }
}
