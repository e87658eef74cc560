// Stands in for kotlin.jvm.functions.Function7 (k71).
package unnamed;

import kotlin.jvm.functions.Function7;

public interface k71 extends Function7<Object, Object, Object, Object, Object, Object, Object, Object> {
}
