// Stands in for androidx.compose.animation.core.TweenSpec (animations jump to their target here).
package unnamed;

public final class yt3 {
    public final int durationMillis;
    public final int delay;
    public final Object easing;

    public yt3(int durationMillis, int delay, Object easing) {
        this.durationMillis = durationMillis;
        this.delay = delay;
        this.easing = easing;
    }
}
