// Stands in for kotlin.jvm.functions.Function8 (l71).
package unnamed;

import kotlin.jvm.functions.Function8;

public interface l71 extends Function8<Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
