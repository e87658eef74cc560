// Stands in for kotlin.jvm.functions.Function1 (r61); callers use only invoke.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface r61 extends Function1<Object, Object> {
}
