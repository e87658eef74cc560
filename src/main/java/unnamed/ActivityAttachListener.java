/*
 * Abstract BaseViewCallback that also acts as a Runnable, a ViewEventListener and a view
 * attach-state listener.
 */
package unnamed;

import android.view.View;

public abstract class ActivityAttachListener extends BaseViewCallback implements Runnable, ViewEventListener, View.OnAttachStateChangeListener {
}
