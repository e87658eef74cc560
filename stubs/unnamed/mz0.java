// Stands in for androidx.compose.ui.node.ComposeUiNode setters and Alignment constants (mz0): T = SetMeasurePolicy,
// S = SetResolvedCompositionLocals, U = SetCompositeKeyHash, R = SetModifier; y = TopStart, u = Center,
// w = TopEnd, x = CenterStart, G = Start, H = CenterHorizontally, E = CenterVertically; m0 = the pager's default
// placement value (kept, nothing is placed).
package unnamed;

public final class mz0 {
    public static final l90 T = new l90((byte) 0);
    public static final l90 S = new l90((byte) 1);
    public static final l90 U = new l90((byte) 2);
    public static final l90 R = new l90((byte) 3);
    public static final ey y = new ey("TopStart");
    public static final ey u = new ey("Center");
    public static final ey w = new ey("TopEnd");
    public static final ey x = new ey("CenterStart");
    public static final cy G = new cy("Start");
    public static final cy H = new cy("CenterHorizontally");
    public static final dy E = new dy("CenterVertically");
    public static final mz0 m0 = new mz0();
}
