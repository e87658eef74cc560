// Stands in for androidx.compose.animation.core.DecayAnimationSpecImpl (jk0): a = its float decay spec.
package unnamed;

public final class jk0 {
    public final r01 a;

    public jk0(r01 a) {
        this.a = a;
    }
}
