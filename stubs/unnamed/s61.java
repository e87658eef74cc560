// Stands in for kotlin.jvm.functions.Function11 (s61).
package unnamed;

import kotlin.jvm.functions.Function11;

public interface s61 extends Function11<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
