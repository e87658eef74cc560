// Stands in for androidx.compose.runtime.Composition + Recomposer: composes a root composable lambda (g90 or any
// Function2(composer, changed)) into a UiNode tree, recomposes the whole tree after a write to a state it read
// (posted to the main looper), and lets tests and start commands read texts and click nodes. Draws nothing.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class Composition {
    private static final List<Composition> LIVE = new CopyOnWriteArrayList<>();
    private static final ThreadLocal<Composition> COMPOSING = new ThreadLocal<>();

    final CoroutineScope scope;
    private final Object content;
    private final Executor scheduler;
    private final y71 composer = new y71(this);
    private final y71.Group rootGroup = new y71.Group(0);
    private final UiNode root = new UiNode();
    private final Set<Object> reads = ConcurrentHashMap.newKeySet();
    private final AtomicBoolean scheduled = new AtomicBoolean();
    private cj2 locals = cj2.EMPTY;
    private volatile boolean disposed;
    private int passes;

    /** Recomposes on the main looper; effects run on Dispatchers.Main. */
    public Composition(Object content) {
        this(content, null, null);
    }

    /** scheduler runs recompositions (null: the main looper); effectContext runs effects (null: Dispatchers.Main). */
    public Composition(Object content, Executor scheduler, CoroutineContext effectContext) {
        this.content = content;
        this.scheduler = scheduler != null ? scheduler : mainLooper();
        this.scope = CoroutineScopeKt.CoroutineScope(
                (effectContext != null ? effectContext : Dispatchers.getMain()).plus(SupervisorKt.SupervisorJob(null)));
        root.kind = "Root";
        LIVE.add(this);
    }

    private static Executor mainLooper() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }

    /** Provides a composition local to the whole tree (call before compose). */
    public Composition provide(ps0 local, Object value) {
        locals = locals.with(local, value);
        return this;
    }

    /** Composes now (the first composition). */
    public Composition compose() {
        recompose();
        return this;
    }

    /** Composes the whole tree again now; remembered values, effects and nodes persist by group path. */
    public void recompose() {
        if (disposed) {
            return;
        }
        scheduled.set(false);
        reads.clear();
        Composition outer = COMPOSING.get();
        COMPOSING.set(this);
        try {
            composer.start(rootGroup, root, locals);
            ((Function2) content).invoke(composer, 0);
            composer.finish();
        } finally {
            COMPOSING.set(outer);
        }
        passes++;
    }

    /** How many compositions ran. */
    public int passes() {
        return passes;
    }

    void invalidate() {
        if (!disposed && scheduled.compareAndSet(false, true)) {
            scheduler.execute(() -> {
                if (scheduled.get()) {
                    recompose();
                }
            });
        }
    }

    /** A state was read: the composition running on this thread depends on it. */
    static void read(Object state) {
        Composition composition = COMPOSING.get();
        if (composition != null) {
            composition.reads.add(state);
        }
    }

    /** A state was written: every composition that read it is scheduled again. */
    static void written(Object state) {
        for (Composition composition : LIVE) {
            if (composition.reads.contains(state)) {
                composition.invalidate();
            }
        }
    }

    public UiNode root() {
        return root;
    }

    /** All texts of the tree in order. */
    public List<String> texts() {
        ArrayList<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(UiNode node, List<String> texts) {
        if (node.text != null) {
            texts.add(node.text);
        }
        for (UiNode child : node.children) {
            collect(child, texts);
        }
    }

    /** The first node whose text equals text, or null. */
    public UiNode find(String text) {
        return find(root, text);
    }

    private static UiNode find(UiNode node, String text) {
        if (text.equals(node.text)) {
            return node;
        }
        for (UiNode child : node.children) {
            UiNode found = find(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the onClick of the node's nearest clickable if it is enabled; false if none ran. */
    public boolean click(UiNode node) {
        ClickableElement clickable = node != null ? node.clickable() : null;
        if (clickable == null || !clickable.enabled) {
            return false;
        }
        clickable.onClick.invoke();
        return true;
    }

    public boolean click(String text) {
        return click(find(text));
    }

    /** The tree, one node a line, indented by depth. */
    public String dump() {
        StringBuilder out = new StringBuilder();
        dump(root, 0, out);
        return out.toString();
    }

    private static void dump(UiNode node, int depth, StringBuilder out) {
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(node).append('\n');
        for (UiNode child : node.children) {
            dump(child, depth + 1, out);
        }
    }

    /** Forgets everything remembered (effects are cancelled) and stops recomposing. */
    public void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        LIVE.remove(this);
        composer.disposeAll(rootGroup);
        CoroutineScopeKt.cancel(scope, null);
        root.children.clear();
    }
}
