// Stands in for kotlin.jvm.functions.Function18 (z61).
package unnamed;

import kotlin.jvm.functions.Function18;

public interface z61 extends Function18<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
