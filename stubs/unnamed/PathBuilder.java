// Stands in for androidx.compose.ui.graphics.vector.PathBuilder (not served): records its path nodes.
package unnamed;

import java.util.ArrayList;

public final class PathBuilder {
    public final byte kind;
    public final ArrayList<Node> nodes = new ArrayList<>();

    public PathBuilder(byte kind) {
        this.kind = kind;
    }

    public void moveTo(float x, float y) {
        nodes.add(new Node('M', x, y));
    }

    public void lineTo(float x, float y) {
        nodes.add(new Node('L', x, y));
    }

    public void close() {
        nodes.add(new Node('Z', 0.0F, 0.0F));
    }

    /** One path node: M (move to), L (line to) or Z (close). */
    public static final class Node {
        public final char command;
        public final float x;
        public final float y;

        public Node(char command, float x, float y) {
            this.command = command;
            this.x = x;
            this.y = y;
        }
    }
}
