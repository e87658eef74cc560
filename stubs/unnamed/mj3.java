// Stand-in for kotlin.Lazy (lazy { }): the value its initializer makes on first use, then kept.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class mj3 {
    private final Lazy<?> lazy;

    public mj3(Function0<?> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
