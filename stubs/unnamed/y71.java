// Stands in for androidx.compose.runtime.ComposerImpl (y71): group stack, positional remember slots kept across
// recompositions by group path, node tree, composition locals, under both the obfuscated and the readable member
// names (UiComposer is this class; T and U are also inserting and compoundKeyHash). Bodies always run: P is always
// true (no skipping).
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class y71 {
    /** inserting: the current group is new in this composition. */
    public boolean T;
    /** compoundKeyHash of the current group path. */
    public long U;
    /** T and U under their readable names (CommonUtils reads these; kept equal to T and U). */
    public boolean inserting;
    public long compoundKeyHash;

    final Composition composition;
    private final ArrayList<Frame> stack = new ArrayList<>();
    private Frame top;
    private cj2 locals = cj2.EMPTY;
    private final ArrayList<cj2> outerLocals = new ArrayList<>();
    private final ArrayList<RememberObserver> remembered = new ArrayList<>();
    private final ArrayList<RememberObserver> forgotten = new ArrayList<>();

    /** One group of the last composition: its key, its slots and child groups, its node or restart scope. */
    static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        ArrayList<Group> children = new ArrayList<>();
        UiNode node;
        qs2 scope;

        Group(int key) {
            this.key = key;
        }
    }

    /** A group being composed: the old children not yet matched, the new ones, the slot cursor. */
    private static final class Frame {
        final Group group;
        final boolean isNode;
        final boolean inserting;
        final long hash;
        final ArrayList<Group> old;
        final ArrayList<Group> children = new ArrayList<>();
        UiNode node;
        int slot;

        Frame(Group group, boolean isNode, boolean inserting, long hash, UiNode node) {
            this.group = group;
            this.isNode = isNode;
            this.inserting = inserting;
            this.hash = hash;
            this.node = node;
            this.old = new ArrayList<>(group.children);
        }
    }

    y71(Composition composition) {
        this.composition = composition;
    }

    // ---- composition start/finish (host) ----

    void start(Group root, UiNode rootNode, cj2 rootLocals) {
        stack.clear();
        outerLocals.clear();
        remembered.clear();
        forgotten.clear();
        rootNode.children.clear();
        top = new Frame(root, false, root.children.isEmpty() && root.slots.isEmpty(), 0L, rootNode);
        stack.add(top);
        locals = rootLocals;
        T = top.inserting;
        U = 0L;
        inserting = T;
        compoundKeyHash = U;
    }

    void finish() {
        if (stack.size() != 1) {
            throw new IllegalStateException("unbalanced groups: " + (stack.size() - 1) + " left open");
        }
        close(top);
        dispatchObservers();
    }

    void disposeAll(Group root) {
        remembered.clear();
        forgotten.clear();
        dispose(root);
        dispatchObservers();
    }

    private void dispatchObservers() {
        ArrayList<RememberObserver> gone = new ArrayList<>(forgotten);
        ArrayList<RememberObserver> come = new ArrayList<>(remembered);
        forgotten.clear();
        remembered.clear();
        for (int i = gone.size() - 1; i >= 0; i--) {
            gone.get(i).onForgotten();
        }
        for (RememberObserver observer : come) {
            observer.onRemembered();
        }
    }

    // ---- groups ----

    private void startGroup(int key, boolean isNode) {
        Frame parent = top;
        Group group = null;
        for (int i = 0; i < parent.old.size(); i++) {
            if (parent.old.get(i).key == key) {
                group = parent.old.remove(i);
                break;
            }
        }
        boolean inserting = group == null;
        if (inserting) {
            group = new Group(key);
        }
        parent.children.add(group);
        top = new Frame(group, isNode, inserting, Long.rotateLeft(parent.hash, 3) ^ key, parent.node);
        stack.add(top);
        T = inserting;
        U = top.hash;
        this.inserting = T;
        compoundKeyHash = U;
    }

    private Group closeGroup(boolean isNode) {
        Frame frame = top;
        if (stack.size() < 2 || frame.isNode != isNode) {
            throw new IllegalStateException("unbalanced group end (node=" + isNode + ")");
        }
        close(frame);
        stack.remove(stack.size() - 1);
        top = stack.get(stack.size() - 1);
        T = top.inserting;
        U = top.hash;
        inserting = T;
        compoundKeyHash = U;
        return frame.group;
    }

    private void close(Frame frame) {
        for (Group unused : frame.old) {
            dispose(unused);
        }
        ArrayList<Object> slots = frame.group.slots;
        while (slots.size() > frame.slot) {
            forget(slots.remove(slots.size() - 1));
        }
        frame.group.children = frame.children;
    }

    private void dispose(Group group) {
        for (Object value : group.slots) {
            forget(value);
        }
        for (Group child : group.children) {
            dispose(child);
        }
    }

    private void forget(Object value) {
        if (value instanceof RememberObserver) {
            forgotten.add((RememberObserver) value);
        }
    }

    private static void reattach(Group group, UiNode into) {
        if (group.node != null) {
            into.children.add(group.node);
            group.node.parent = into;
            return;
        }
        for (Group child : group.children) {
            reattach(child, into);
        }
    }

    /** shouldExecute: always runs the body, since every change recomposes the whole tree. */
    public boolean P(int forced, boolean parametersChanged) {
        return true;
    }

    /** skipToGroupEnd: keeps the rest of the group's old slots, child groups and their nodes as they were. */
    public void S() {
        Frame frame = top;
        frame.slot = Math.max(frame.slot, frame.group.slots.size());
        for (Group group : frame.old) {
            frame.children.add(group);
            reattach(group, frame.node);
        }
        frame.old.clear();
    }

    /** startReplaceGroup. */
    public void X(int key) {
        startGroup(key, false);
    }

    /** startRestartGroup. */
    public void Y(int key) {
        startGroup(key, false);
    }

    /** endRestartGroup: the group's restart scope (its block is kept; recomposition reruns the whole tree). */
    public qs2 s() {
        Group group = closeGroup(false);
        if (group.scope == null) {
            group.scope = new qs2();
        }
        return group.scope;
    }

    /** end(isNode): true ends the node group opened by a0, false a replace group. */
    public void q(boolean isNode) {
        closeGroup(isNode);
    }

    /** startDefaults. */
    public void U() {
        startGroup(-127, false);
    }

    /** endDefaults. */
    public void r() {
        closeGroup(false);
    }

    /** defaultsInvalid: always, so default arguments are always computed again. */
    public boolean y() {
        return true;
    }

    // ---- nodes ----

    /** startReusableNode: opens a node group; l or j0 follows. */
    public void a0() {
        startGroup(125, true);
    }

    /** createNode. */
    public void l(p61 factory) {
        attach((UiNode) factory.invoke());
    }

    /** useNode: the node of the last composition, its children laid anew. */
    public void j0() {
        attach(top.group.node != null ? top.group.node : new UiNode());
    }

    private void attach(UiNode node) {
        Frame frame = top;
        frame.group.node = node;
        node.children.clear();
        UiNode parent = frame.node;
        parent.children.add(node);
        node.parent = parent;
        frame.node = node;
    }

    /** The node the current group writes to (the innermost open node, else the root). */
    UiNode node() {
        return top.node;
    }

    /** Emits a leaf node of the given kind and modifier and returns it. */
    UiNode leaf(String kind, v32 modifier) {
        int hash = Long.hashCode(U);
        UiNode node = openNode(kind, modifier);
        node.locals = locals;
        node.keyHash = hash;
        q(true);
        return node;
    }

    /** Opens a node of the kind with the modifier (a0, createNode or useNode); the caller closes it with q(true). */
    UiNode openNode(String kind, v32 modifier) {
        a0();
        if (T) {
            l(po1.l0);
        } else {
            j0();
        }
        UiNode node = top.node;
        node.kind = kind;
        node.text = null;
        node.modifier = modifier != null ? modifier : s32.a;
        return node;
    }

    // ---- slots ----

    /** rememberedValue: the next slot of the group, or ia0.a when absent. */
    public Object M() {
        Frame frame = top;
        ArrayList<Object> slots = frame.group.slots;
        Object value = frame.slot < slots.size() ? slots.get(frame.slot) : ia0.a;
        frame.slot++;
        return value;
    }

    /** updateRememberedValue: writes the slot read last. */
    public void g0(Object value) {
        Frame frame = top;
        ArrayList<Object> slots = frame.group.slots;
        int index = Math.max(frame.slot - 1, 0);
        frame.slot = index + 1;
        if (index < slots.size()) {
            Object old = slots.set(index, value);
            if (old == value) {
                return;
            }
            forget(old);
        } else {
            while (slots.size() < index) {
                slots.add(ia0.a);
            }
            slots.add(value);
        }
        if (value instanceof RememberObserver) {
            remembered.add((RememberObserver) value);
        }
    }

    /** changed(Object): compares with equals. */
    public boolean g(Object value) {
        Object old = M();
        if (old != ia0.a && Objects.equals(old, value)) {
            return false;
        }
        g0(value);
        return true;
    }

    /** changedInstance: compares by identity. */
    public boolean i(Object value) {
        if (M() == value) {
            return false;
        }
        g0(value);
        return true;
    }

    public boolean h(boolean value) {
        return g(value);
    }

    public boolean e(int value) {
        return g(value);
    }

    public boolean f(long value) {
        return g(value);
    }

    public boolean d(float value) {
        return g(value);
    }

    // ---- composition locals ----

    /** currentCompositionLocalMap. */
    public cj2 m() {
        return locals;
    }

    /** consume: the provided value of the local, else its default. */
    public Object k(ps0 local) {
        return locals.has(local) ? locals.get(local) : local.defaultValue();
    }

    /** startProviders: the local has the value until the matching endProviders. */
    void startProviders(ps0 local, Object value) {
        outerLocals.add(locals);
        locals = locals.with(local, value);
    }

    void endProviders() {
        locals = outerLocals.remove(outerLocals.size() - 1);
    }

    // The same members under the readable names the other decompiled layer calls them (UiComposer's).

    public boolean shouldExecute(int forced, boolean parametersChanged) {
        return P(forced, parametersChanged);
    }

    public void skipToGroupEnd() {
        S();
    }

    public void startReplaceGroup(int key) {
        X(key);
    }

    public void startRestartGroup(int key) {
        Y(key);
    }

    public qs2 endRestartGroup() {
        return s();
    }

    public void endGroup(boolean isNode) {
        q(isNode);
    }

    public void startReusableNode() {
        a0();
    }

    public void createNode(p61 factory) {
        l(factory);
    }

    public void useNode() {
        j0();
    }

    public Object rememberedValue() {
        return M();
    }

    public void updateRememberedValue(Object value) {
        g0(value);
    }

    public boolean changed(Object value) {
        return g(value);
    }

    public boolean changedInstance(Object value) {
        return i(value);
    }

    public boolean changedBoolean(boolean value) {
        return h(value);
    }

    public boolean changedInt(int value) {
        return e(value);
    }

    public boolean changedLong(long value) {
        return f(value);
    }

    public boolean changedDouble(double value) {
        return g(value);
    }

    public cj2 currentLocalMap() {
        return m();
    }

    public Object consume(ps0 local) {
        return k(local);
    }

    /** end(isNode): endGroup under another readable name. */
    public void end(boolean isNode) {
        q(isNode);
    }

    public void startNode() {
        a0();
    }

    /**
     * Opens a layout node with its policy and modifier as the decompiled screens do (a0, createNode or useNode, the four
     * setters); the caller composes the children and closes it with q(true).
     */
    void startLayout(Object policy, v32 modifier) {
        int hash = Long.hashCode(U);
        cj2 locals = m();
        v32 materialized = ha4.B(this, modifier);
        a0();
        if (T) {
            l(po1.l0);
        } else {
            j0();
        }
        vt5.C(mz0.T, this, policy);
        vt5.C(mz0.S, this, locals);
        le0.t(hash, this, mz0.U, this);
        vt5.C(mz0.R, this, materialized);
    }
}
