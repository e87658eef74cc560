// Stands in for androidx.compose.foundation.interaction.PressInteractionKt (nk1): w = collectIsPressedAsState.
package unnamed;

public final class nk1 {
    private nk1() {
    }

    public static nf3 w(k62 interactionSource, y71 composer) {
        return interactionSource.pressed;
    }
}
