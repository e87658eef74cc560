// Stands in for androidx.compose.runtime.CompositionLocal (ps0): a key whose value is provided down the tree, else
// its default; a = provides(value).
package unnamed;

public class ps0 {
    private final p61 defaultFactory;

    public ps0(p61 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    Object defaultValue() {
        return defaultFactory.a();
    }

    public ProvidedValue a(Object value) {
        return new ProvidedValue(this, value);
    }

    public ProvidedValue provides(Object value) {
        return a(value);
    }
}
