// Stands in for androidx.compose.ui.text.font.FontWeight (t = weight): v Normal 400, w Medium 500, x SemiBold 600,
// y Bold 700, A Black 900.
package unnamed;

public final class s41 {
    public static final s41 v = new s41(400);
    public static final s41 w = new s41(500);
    public static final s41 x = new s41(600);
    public static final s41 y = new s41(700);
    public static final s41 A = new s41(900);

    public final int t;

    public s41(int t) {
        this.t = t;
    }
}
