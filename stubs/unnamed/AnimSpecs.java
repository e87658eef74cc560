// Stands in for the default spring spec of animateTo (animations jump to their target here).
package unnamed;

public final class AnimSpecs {
    public static final MotionSpec DEFAULT = new MotionSpec() {
    };

    private AnimSpecs() {
    }
}
