// Stands in for kotlin.jvm.functions.Function19 (a71).
package unnamed;

import kotlin.jvm.functions.Function19;

public interface a71 extends Function19<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
