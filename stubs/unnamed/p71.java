// Stands in for kotlin.jvm.internal.FunctionBase (p71): b = getArity.
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface p71 extends FunctionBase<Object> {
    default int b() {
        return getArity();
    }
}
