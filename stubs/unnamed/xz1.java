// Stands in for the Google Mobile Ads error mapping: a failure as error info (code t, domain v, cause w); and, merged
// under the same name by R8, Compose's D = rememberComposableLambda (g90.remember) and b = AnimatedVisibility (its
// content runs while visible; nothing animates) and c = the same with the content as a composable lambda (g90).
package unnamed;

public final class xz1 {
    private static final String DOMAIN = "com.google.android.gms.ads";

    private xz1() {
    }

    public static final class ErrorInfo {
        public final int t;
        public final String v;
        public final ErrorInfo w;

        public ErrorInfo(int t, String v, ErrorInfo w) {
            this.t = t;
            this.v = v;
            this.w = w;
        }
    }

    /** Coded failures keep their code and wrapped error; anything else is an internal error (code 0). */
    public static ErrorInfo W(Throwable error) {
        if (error instanceof j96) {
            return new ErrorInfo(((j96) error).t, DOMAIN, ((j96) error).u);
        }
        return new ErrorInfo(0, DOMAIN, null);
    }

    public static g90 D(int key, Object block, y71 composer) {
        return g90.remember(key, block, composer);
    }

    public static void b(boolean visible, v32 modifier, fw0 enter, ox0 exit, String label, g71 content, y71 composer,
            int changed) {
        composer.X(1102707002);
        if (visible) {
            content.invoke(ColumnContentScope.INSTANCE, composer, 0);
        }
        composer.q(false);
    }

    public static void c(boolean visible, v32 modifier, fw0 enter, ox0 exit, String label, g90 content, y71 composer,
            int changed, int defaults) {
        b(visible, modifier, enter, exit, label, content, composer, changed);
    }
}
