// Stands in for androidx.compose.ui.node.LayoutNode (po1's node): one node of the composed tree with what the setters
// and leaf widgets put on it; nothing is measured or drawn.
package unnamed;

import java.util.ArrayList;

public final class UiNode {
    public String kind = "Layout";
    public String text;
    public Object policy;
    public cj2 locals;
    public int keyHash;
    public v32 modifier = s32.a;
    public UiNode parent;
    public final ArrayList<UiNode> children = new ArrayList<>();

    /** The clickable on this node's modifier, else on the nearest ancestor's; null if none. */
    public ClickableElement clickable() {
        for (UiNode node = this; node != null; node = node.parent) {
            for (v32 element : node.modifier.elements()) {
                if (element instanceof ClickableElement) {
                    return (ClickableElement) element;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder line = new StringBuilder(kind);
        if (text != null) {
            line.append(" \"").append(text).append('"');
        }
        for (v32 element : modifier.elements()) {
            line.append(' ').append(element);
        }
        return line.toString();
    }
}
