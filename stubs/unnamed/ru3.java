// Stands in for kotlin's ULong equality as Compose's Color.equals calls it (ru3.a).
package unnamed;

public final class ru3 {
    private ru3() {
    }

    public static boolean a(long first, long second) {
        return first == second;
    }
}
