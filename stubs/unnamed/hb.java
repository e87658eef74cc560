// Stands in for the lower-case hex digit table of the kotlin stdlib (hb.a) and, merged under the same name, Compose
// runtime's currentThreadId (hb.p).
package unnamed;

public final class hb {
    public static final char[] a = "0123456789abcdef".toCharArray();

    private hb() {
    }

    public static long p() {
        return Thread.currentThread().getId();
    }
}
