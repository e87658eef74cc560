// Stands in for androidx.compose.ui.platform.ComposeView: the view an activity's composable content lives in. It
// composes its content into a node tree (Composition, with the activity as LocalContext, its configuration, itself as LocalView and a
// LocalUriHandler that opens links in a browser) and draws nothing.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
        ClickableHelper uriHandler = uri -> getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        composition = new Composition(content).provide(ib.b, getContext()).provide(ib.a, getResources().getConfiguration()).provide(ib.f, this)
                .provide(PlatformLocals.linkHandler, uriHandler).compose();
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
