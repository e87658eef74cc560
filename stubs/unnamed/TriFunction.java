// Stands in for kotlin.jvm.functions.Function3 under the decompiled name TriFunction (a composable lambda body).
package unnamed;

import kotlin.jvm.functions.Function3;

public interface TriFunction extends Function3<Object, Object, Object, Object> {
}
