// Stands in for kotlin.jvm.functions.Function10 (q61).
package unnamed;

import kotlin.jvm.functions.Function10;

public interface q61 extends Function10<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
