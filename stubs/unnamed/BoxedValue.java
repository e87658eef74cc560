// Stands in for kotlinx.coroutines' boxed channel/flow value: one value, never null (NULL is a marker).
package unnamed;

public final class BoxedValue {
    public final Object value;

    public BoxedValue(Object value) {
        this.value = value;
    }
}
