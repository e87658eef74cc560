// Stands in for kotlin.jvm.functions.Function14 (v61).
package unnamed;

import kotlin.jvm.functions.Function14;

/**
 * Unlike the generic Kotlin Function14, all fifteen type arguments are fixed to Object.
 */
public interface v61 extends Function14<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
