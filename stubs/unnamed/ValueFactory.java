// Stands in for kotlin.jvm.functions.Function0 under the decompiled member name get (= invoke).
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ValueFactory extends Function0<Object> {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
