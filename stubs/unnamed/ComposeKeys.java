// Stands in for the androidx.compose.ui.Alignment constants whose obfuscated names are not known (the others are
// mz0): Top and Bottom (vertical), CenterEnd.
package unnamed;

public final class ComposeKeys {
    public static final dy top = new dy("Top");
    public static final dy bottom = new dy("Bottom");
    public static final ey centerEnd = new ey("CenterEnd");

    private ComposeKeys() {
    }
}
