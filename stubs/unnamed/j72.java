// Stands in for androidx.compose.runtime.MutableState (j72; MutableValue is its renamed name): reads during a
// composition are recorded, a write of a different value schedules those compositions again.
package unnamed;

import java.util.Objects;

public class j72 implements nf3, MutableValue, StateValue {
    private volatile Object value;

    public j72(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        Composition.read(this);
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (Objects.equals(this.value, value)) {
            return;
        }
        this.value = value;
        Composition.written(this);
    }

    @Override
    public String toString() {
        return "MutableState(" + value + ")";
    }
}
