// Stands in for Guava's Splitter (rd8): d = on(CharMatcher); v = its splitting strategy.
package unnamed;

public final class rd8 {
    public final jz6 v;

    private rd8(jz6 v) {
        this.v = v;
    }

    public static rd8 d(vy6 separator) {
        return new rd8(new jz6(separator.match));
    }
}
