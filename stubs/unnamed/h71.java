// Stands in for kotlin.jvm.functions.Function4 under its obfuscated member name (h = invoke).
package unnamed;

import kotlin.jvm.functions.Function4;

public interface h71 extends Function4<Object, Object, Object, Object, Object> {
    Object h(Object first, Object second, Object third, Object fourth);

    @Override
    default Object invoke(Object first, Object second, Object third, Object fourth) {
        return h(first, second, third, fourth);
    }
}
