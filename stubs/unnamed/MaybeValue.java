// Stands in for Guava's Optional as ExoPlayer's checksum header reads it: present or absent.
package unnamed;

public class MaybeValue {
    private final Object value;

    protected MaybeValue(Object value) {
        this.value = value;
    }

    public boolean isPresent() {
        return value != null;
    }

    public Object get() {
        if (value == null) {
            throw new IllegalStateException("Optional.get() cannot be called on an absent value");
        }
        return value;
    }
}
