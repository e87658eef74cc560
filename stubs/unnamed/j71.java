// Stands in for kotlin.jvm.functions.Function6 (j71).
package unnamed;

import kotlin.jvm.functions.Function6;

public interface j71 extends Function6<Object, Object, Object, Object, Object, Object, Object> {
}
