// Stands in for kotlin.jvm.functions.Function1 (r61); e = invoke under its obfuscated name.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface r61 extends Function1<Object, Object> {
    default Object e(Object value) {
        return invoke(value);
    }
}
