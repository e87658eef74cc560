// Stands in for kotlin.jvm.functions.Function15 (w61).
package unnamed;

import kotlin.jvm.functions.Function15;

/**
 * Unlike the generic Kotlin Function15, all sixteen type arguments are fixed to Object.
 */
public interface w61 extends Function15<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
