// Stands in for androidx.compose.foundation.text.KeyboardOptions (an1) built from its defaults mask; kept, not acted on.
package unnamed;

public final class an1 {
    public final int mask;

    public an1(int mask) {
        this.mask = mask;
    }
}
