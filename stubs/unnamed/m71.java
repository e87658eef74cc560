// Stands in for kotlin.jvm.functions.Function9 (m71).
package unnamed;

import kotlin.jvm.functions.Function9;

public interface m71 extends Function9<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
