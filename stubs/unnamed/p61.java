// Stands in for kotlin.jvm.functions.Function0 under its obfuscated member name (a = invoke).
package unnamed;

import kotlin.jvm.functions.Function0;

public interface p61 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
