// Stands in for Guava's Optional.Present.
package unnamed;

public final class SomeValue extends MaybeValue {
    public SomeValue(Object value) {
        super(java.util.Objects.requireNonNull(value));
    }
}
