// Stands in for kotlin.jvm.functions.Function0 (the item-count function of a lazy layout).
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ValueFunction extends Function0<Object> {
}
