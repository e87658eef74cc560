/*
 * Passes a web view's string result on to a new jb5, together with the view's context and optional
 * settings, and then runs it with u1(); failures go to aa8.B.h.d under a fixed tag.
 */
package unnamed;

public final class AttributionHandler implements y47, qs5 {

    public final vm5 webView;

    public AttributionHandler(vm5 webView) {
        this.webView = webView;
    }

    @Override
    public final g46 getTracker() {
        return webView.g();
    }

    @Override
    public final void onMessage(Object result) {
        String message = (String) result;
        vm5 webView = this.webView;
        // The settings stay null when M() returns null, and jb5 still gets built and run.
        aw5 settings = (webView.M() != null ? webView.M().x0 : null);
        new jb5(webView.getContext(), webView.z().t, message, settings).u1();
    }

    @Override
    public final void onError(final Throwable error) {
        aa8.B.h.d("DefaultGmsgHandlers.attributionReportingManager", error);
    }
}
