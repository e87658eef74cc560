/*
 * Filter callback that defers to its owner's N check on two lists, passing its depth and 1.
 */
package unnamed;

import java.util.ArrayList;

public final class ConditionalFilter implements r51 {
    public final t51 owner;
    public final int depth;

    public ConditionalFilter(t51 owner, int depth) {
        this.owner = owner;
        this.depth = depth;
    }

    @Override
    public final boolean a(ArrayList firstList, ArrayList secondList) {
        t51 owner = this.owner;
        g51 target = owner.w;
        int depth = this.depth;
        // A negative depth returns false at once, but only when the owner's w is set and its
        // e().M() is true.
        if (target != null && depth < 0 && target.e().M()) {
            return false;
        }
        return owner.N(firstList, secondList, depth, 1);
    }
}
