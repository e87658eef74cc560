// Stands in for androidx.compose.ui.platform.ComposeView: the view an activity's composable content lives in. It
// composes its content into a node tree (Composition, with the activity as LocalContext) and draws nothing.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public final class ComposeHost extends FrameLayout {
    private Composition composition;

    public ComposeHost(Context context) {
        super(context);
    }

    public void setParentCompositionContext(Object parent) {
    }

    /** Replaces the content: the old composition is disposed, the new one composed at once. */
    public void setContent(Object content) {
        if (composition != null) {
            composition.dispose();
        }
        composition = new Composition(content).provide(ib.b, getContext()).compose();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (composition != null) {
            composition.dispose();
        }
    }

    /** The composition showing the content (its node tree, texts and clicks). */
    public Composition getComposition() {
        return composition;
    }
}
