// Stands in for kotlin.jvm.functions.Function20 (c71).
package unnamed;

import kotlin.jvm.functions.Function20;

public interface c71 extends Function20<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
