// Stands in for the Google Mobile Ads debug-logging switch (fx7): c = enabled, guarded by the lock b.
package unnamed;

public final class fx7 {
    public static final Object b = new Object();
    public static boolean c;

    private fx7() {
    }
}
