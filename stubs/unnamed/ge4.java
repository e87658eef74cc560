// Stands in for androidx.compose.foundation.layout.Arrangement (ge4): t = Start, u = Top, v = Center. Merged under the
// same name (DelegatableNodeKt): U = requireLayoutNode, J = pop the last entry or null, d = addLayoutNodeChildren.
package unnamed;

public final class ge4 {
    public static final po t = new Named("Start");
    public static final qo u = new Named("Top");
    public static final Named v = new Named("Center");

    private ge4() {
    }

    public static po1 U(nm0 node) {
        po1 layoutNode = ((u32) node).t.layoutNode;
        if (layoutNode == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return layoutNode;
    }

    public static u32 J(l72 stack) {
        if (stack == null || stack.v == 0) {
            return null;
        }
        return (u32) stack.l(stack.v - 1);
    }

    /** Pushes the head node of each child layout node of the node's layout node. */
    public static void d(l72 stack, u32 node) {
        for (po1 child : U(node).children) {
            stack.b(child.Y.g);
        }
    }

    /** A fixed arrangement, known by its name. */
    public static final class Named implements po, qo {
        private final String name;

        Named(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** g = kotlinx.coroutines awaitAll(deferreds), in its compiled form (result or COROUTINE_SUSPENDED). */
    @SuppressWarnings("unchecked")
    public static Object g(java.util.List<?> deferreds, kotlin.coroutines.Continuation<?> continuation) {
        return kotlinx.coroutines.AwaitKt.awaitAll((java.util.Collection<? extends kotlinx.coroutines.Deferred<?>>) deferreds,
                (kotlin.coroutines.Continuation<? super java.util.List<?>>) continuation);
    }
}
