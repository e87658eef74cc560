// Stands in for androidx.compose.animation.rememberSplineBasedDecay (xe3.a): the remembered decay spec; here Compose's
// exponential decay (FloatExponentialDecaySpec: friction multiplier 1, velocity threshold 0.1) stands in for the spline.
package unnamed;

public final class xe3 {
    private xe3() {
    }

    public static jk0 a(y71 composer) {
        Object remembered = composer.M();
        if (remembered == ia0.a) {
            remembered = new jk0((initialValue, initialVelocity) -> {
                float friction = -4.2F;
                if (Math.abs(initialVelocity) <= 0.1F) {
                    return initialValue;
                }
                double durationSeconds = Math.log(Math.abs(0.1F / initialVelocity)) / friction;
                return (float) (initialValue - initialVelocity / friction
                        + initialVelocity / friction * Math.exp(friction * durationSeconds));
            });
            composer.g0(remembered);
        }
        return (jk0) remembered;
    }
}
