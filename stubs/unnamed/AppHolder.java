// Stands in for the Google Mobile Ads client singletons as CommonUtils reads them: the error reporter (to the ads log).
package unnamed;

public final class AppHolder {
    public static final AppHolder instance = new AppHolder();

    public final ErrorReporter errorReporter = new ErrorReporter();

    private AppHolder() {
    }

    /** Reports a caught error under its call site's name. */
    public static final class ErrorReporter {
        public void report(String where, Throwable error) {
            b46.j(where, error);
        }
    }
}
