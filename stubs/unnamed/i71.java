// Stands in for kotlin.jvm.functions.Function5 (i71).
package unnamed;

import kotlin.jvm.functions.Function5;

public interface i71 extends Function5<Object, Object, Object, Object, Object, Object> {
}
