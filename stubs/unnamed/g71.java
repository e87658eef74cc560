// Stands in for kotlin.jvm.functions.Function3 (g71); c = invoke under its obfuscated name.
package unnamed;

import kotlin.jvm.functions.Function3;

public interface g71 extends Function3<Object, Object, Object, Object> {
    default Object c(Object first, Object second, Object third) {
        return invoke(first, second, third);
    }
}
