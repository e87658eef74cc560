// Stands in for androidx.compose.animation.core.InfiniteRepeatableSpec (what t18.y builds; its obfuscated name is
// never spelled by the callers).
package unnamed;

public final class InfiniteRepeatableSpec {
    public final Object animation;
    public final tu2 repeatMode;

    public InfiniteRepeatableSpec(Object animation, tu2 repeatMode) {
        this.animation = animation;
        this.repeatMode = repeatMode;
    }
}
