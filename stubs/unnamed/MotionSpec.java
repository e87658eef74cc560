// Stands in for androidx.compose.animation.core.AnimationSpec (animations jump to their target here).
package unnamed;

public interface MotionSpec {
}
