// Stands in for androidx.compose.runtime.MutableState (j72) under its renamed name: the value a composition reads.
package unnamed;

public interface MutableValue {
    Object getValue();

    void setValue(Object value);
}
