// Stands in for kotlin.jvm.functions.Function13 (u61).
package unnamed;

import kotlin.jvm.functions.Function13;

public interface u61 extends Function13<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
