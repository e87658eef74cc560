// Stands in for androidx.compose.foundation.interaction.MutableInteractionSource (k62): pressed is whether a press is in
// progress (the stand-in's clicks call onClick directly and never press).
package unnamed;

public final class k62 {
    public final j72 pressed = new j72(Boolean.FALSE);
}
