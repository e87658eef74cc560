// Stands in for androidx.compose.runtime.ProvidedValue: a composition local and the value provided for it.
package unnamed;

public final class ProvidedValue {
    public final ps0 local;
    public final Object value;

    public ProvidedValue(ps0 local, Object value) {
        this.local = local;
        this.value = value;
    }
}
