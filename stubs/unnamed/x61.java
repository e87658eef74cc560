// Stands in for kotlin.jvm.functions.Function16 (x61).
package unnamed;

import kotlin.jvm.functions.Function16;

/**
 * Unlike the generic Function16, this fixes all sixteen argument types and the result to Object.
 */
public interface x61 extends Function16<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
