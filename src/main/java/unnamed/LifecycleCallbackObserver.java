/*
 * Lifecycle observer with three behaviours picked by type, each reacting to one or two events on
 * its target. Type 0 cancels pending input on stop, type 1 releases activity resources on destroy,
 * and any other type toggles a frame scheduler's started flag on start and stop. All other events
 * are ignored.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class LifecycleCallbackObserver implements LifecycleStateObserver {

    public final byte type;
    public final Object target;

    public LifecycleCallbackObserver(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleHost source, LifecycleEvent event) {
        switch (this.type) {
            case 0:
                WindowOwner activity = (WindowOwner) this.target;
                if (event == LifecycleEvent.ON_STOP) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        // peekDecorView returns the decor view only if it already exists, so none
                        // is created here; the two null checks cover a window or decor that is not
                        // set up.
                        View decorView = window.peekDecorView();
                        if (decorView != null) {
                            decorView.cancelPendingInputEvents();
                        }
                    }
                }
                return;
            case 1:
                WindowOwner componentActivity = (WindowOwner) this.target;
                // The held context is cleared first. View models survive a destroy caused by a
                // configuration change and are cleared otherwise.
                if (event == LifecycleEvent.ON_DESTROY) {
                    componentActivity.contextHolder.context = null;
                    if (!componentActivity.isChangingConfigurations()) {
                        componentActivity.viewModelStore().clear();
                    }
                    DrawReportTask reportFullyDrawnExecutor = componentActivity.drawnReporter;
                    Activity activity2 = reportFullyDrawnExecutor.activity;
                    // The posted callback and the on-draw listener are both removed from the decor
                    // view, so the drawn reporter does not run after destruction.
                    activity2.getWindow().getDecorView().removeCallbacks(reportFullyDrawnExecutor);
                    activity2.getWindow().getDecorView().getViewTreeObserver()
                            .removeOnDrawListener(reportFullyDrawnExecutor);
                }
                return;
            default:
                FrameScheduler animationHandler = (FrameScheduler) this.target;
                if (event == LifecycleEvent.ON_START) {
                    animationHandler.started = true;
                } else if (event == LifecycleEvent.ON_STOP) {
                    animationHandler.started = false;
                }
                return;
        }
    }
}
