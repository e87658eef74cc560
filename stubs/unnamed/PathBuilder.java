// Stands in for androidx.compose.ui.graphics.vector.PathBuilder (not served; qr6 is its obfuscated name, u its nodes):
// records its path nodes.
package unnamed;

import java.util.ArrayList;

public final class PathBuilder {
    public final byte kind;
    public final ArrayList<Node> nodes = new ArrayList<>();
    public final ArrayList<Node> u = nodes;

    public PathBuilder(byte kind) {
        this.kind = kind;
    }

    /**
     * The commands return void here, while Compose's PathBuilder returns itself for chaining and
     * records PathNode objects, not these Node records.
     */
    public void moveTo(float x, float y) {
        nodes.add(new Node('M', x, y));
    }

    public void lineTo(float x, float y) {
        nodes.add(new Node('L', x, y));
    }

    public void close() {
        nodes.add(new Node('Z', 0.0F, 0.0F));
    }

    public void horizontalLineTo(float x) {
        nodes.add(new Node('H', x));
    }

    public void horizontalLineToRelative(float dx) {
        nodes.add(new Node('h', dx));
    }

    public void verticalLineTo(float y) {
        nodes.add(new Node('V', y));
    }

    public void verticalLineToRelative(float dy) {
        nodes.add(new Node('v', dy));
    }

    public void lineToRelative(float dx, float dy) {
        nodes.add(new Node('l', dx, dy));
    }

    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        nodes.add(new Node('C', x1, y1, x2, y2, x3, y3));
    }

    public void curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        nodes.add(new Node('c', dx1, dy1, dx2, dy2, dx3, dy3));
    }

    public void reflectiveCurveTo(float x2, float y2, float x3, float y3) {
        nodes.add(new Node('S', x2, y2, x3, y3));
    }

    public void reflectiveCurveToRelative(float dx2, float dy2, float dx3, float dy3) {
        nodes.add(new Node('s', dx2, dy2, dx3, dy3));
    }

    // The same commands under their obfuscated names.

    public void F(float x, float y) {
        moveTo(x, y);
    }

    public void D(float x, float y) {
        lineTo(x, y);
    }

    public void A(float x) {
        horizontalLineTo(x);
    }

    public void B(float dx) {
        horizontalLineToRelative(dx);
    }

    public void N(float y) {
        verticalLineTo(y);
    }

    public void O(float dy) {
        verticalLineToRelative(dy);
    }

    public void q(float x1, float y1, float x2, float y2, float x3, float y3) {
        curveTo(x1, y1, x2, y2, x3, y3);
    }

    public void s(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public void H(float x2, float y2, float x3, float y3) {
        reflectiveCurveTo(x2, y2, x3, y3);
    }

    public void I(float dx2, float dy2, float dx3, float dy3) {
        reflectiveCurveToRelative(dx2, dy2, dx3, dy3);
    }

    public void m() {
        close();
    }

    public void E(float dx, float dy) {
        lineToRelative(dx, dy);
    }

    /**
     * One path node: M (move to), L (line to) or Z (close), with x and y; and H / V (horizontal / vertical line to), C
     * (curve to), S (reflective curve to), lower case when relative, with all their coordinates in values.
     */
    public static final class Node {
        public final char command;
        public final float x;
        public final float y;
        public final float[] values;

        public Node(char command, float x, float y) {
            this.command = command;
            this.x = x;
            this.y = y;
            this.values = new float[]{x, y};
        }

        public Node(char command, float... values) {
            this.command = command;
            this.values = values;
            char upper = Character.toUpperCase(command);
            this.x = upper == 'V' ? 0.0F : upper == 'H' ? values[0] : values[values.length - 2];
            this.y = upper == 'H' ? 0.0F : values[values.length - 1];
        }
    }
}
