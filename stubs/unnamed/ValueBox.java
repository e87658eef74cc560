// Stands in for dagger.internal.InstanceFactory / a Kotlin Function0 capturing one value: holds the value, invoke() returns it. AppStateHolder's own name for it was ValueHolder, which is taken.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueBox implements Function0<Object> {
    public final Object value;

    public ValueBox(Object value, byte kind) {
        this.value = value;
    }

    @Override
    public Object invoke() {
        return value;
    }
}
