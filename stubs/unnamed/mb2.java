// Stands in for a boxed packed offset (mb2, the value class box UiUtils.waitUntilTimestamp returns).
package unnamed;

public final class mb2 {
    public final long a;

    public mb2(long a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof mb2 && ((mb2) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
