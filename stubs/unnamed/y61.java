// Stands in for kotlin.jvm.functions.Function17 (y61).
package unnamed;

import kotlin.jvm.functions.Function17;

/**
 * Unlike the generic Function17, this fixes all seventeen argument types and the result to Object.
 */
public interface y61 extends Function17<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
