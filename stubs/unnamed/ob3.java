// Stands in for androidx.compose.animation.SingleValueAnimationKt (ob3): a = animateColorAsState(target, spec, label):
// a state holding the target colour (as k60); nothing animates here, so it takes each new target at once.
package unnamed;

public final class ob3 {
    private ob3() {
    }

    public static nf3 a(long targetValue, Object animationSpec, String label, y71 composer, int changed, int defaults) {
        Object remembered = composer.M();
        if (remembered == ia0.a) {
            remembered = new j72(new k60(targetValue));
            composer.g0(remembered);
        }
        j72 state = (j72) remembered;
        state.setValue(new k60(targetValue));
        return state;
    }
}
