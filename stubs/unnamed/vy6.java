// Stands in for Guava's CharMatcher.is(char) (vy6).
package unnamed;

public final class vy6 {
    public final char match;

    public vy6(char match) {
        this.match = match;
    }
}
