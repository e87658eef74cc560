// Stands in for the hex encoding mode constant read before the unfinished md5/sha-1 branch.
package unnamed;

public final class Encodings {
    public static int hexMode;

    private Encodings() {
    }
}
