// Stands in for the stack of layout nodes the semantics merge walks (a MutableVector of LayoutNode).
package unnamed;

import java.util.Arrays;

public final class NodeStack {
    private Object[] content;
    public int size;

    public NodeStack(int capacity) {
        content = new Object[Math.max(capacity, 1)];
    }

    public void addAll(ChildList children) {
        NodeVector vector = children.vector;
        for (int i = 0; i < vector.size; i++) {
            if (size == content.length) {
                content = Arrays.copyOf(content, size * 2);
            }
            content[size++] = vector.content[i];
        }
    }

    public boolean isNotEmpty() {
        return size != 0;
    }

    public Object removeAt(int index) {
        Object element = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return element;
    }
}
