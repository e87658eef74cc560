// Stands in for a Google Mobile Ads adapter status entry: adapter name, class, status code (c), latency (d), error code.
package unnamed;

public final class va6 {
    public final String name;
    public final String className;
    public final int c;
    public long d;
    public final Integer errorCode;

    public va6(String name, String className, int c, long d, Integer errorCode) {
        this.name = name;
        this.className = className;
        this.c = c;
        this.d = d;
        this.errorCode = errorCode;
    }
}
