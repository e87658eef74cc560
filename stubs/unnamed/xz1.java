// Stands in for the Google Mobile Ads error mapping: a failure as error info (code t, domain v, cause w).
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
}
