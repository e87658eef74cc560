// Stands in for kotlin.jvm.functions.Function21 (d71).
package unnamed;

import kotlin.jvm.functions.Function21;

public interface d71 extends Function21<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
