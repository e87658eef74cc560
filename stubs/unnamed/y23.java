// Stands in for androidx.compose.foundation.gestures.ScrollingLogic (y23): g = scroll(priority, block) (runs the block
// with itself as the scroll scope), h = an offset's component along the scroll axis, i = a distance along the axis as
// a packed offset.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public class y23 {
    public final boolean horizontal;

    public y23(boolean horizontal) {
        this.horizontal = horizontal;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object g(n72 priority, Object block, Continuation<?> continuation) {
        return ((Function2) block).invoke(this, continuation);
    }

    public float h(long offset) {
        return Float.intBitsToFloat((int) (horizontal ? offset >> 32 : offset));
    }

    public long i(float distance) {
        long bits = Float.floatToRawIntBits(distance) & 0xffffffffL;
        return horizontal ? bits << 32 : bits;
    }
}
