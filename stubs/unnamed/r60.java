// Stands in for androidx.compose.ui.graphics.colorspace.ColorSpaces (r60): u = Srgb, s = LinearSrgb, x = ExtendedSrgb,
// t = LinearExtendedSrgb, v = Bt2020Hlg, w = Bt2020Pq, e = the sRGB the colours are converted to.
package unnamed;

import android.graphics.ColorSpace;

public final class r60 {
    public static final p60 u = new p60(0, ColorSpace.Named.SRGB);
    public static final p60 s = new p60(1, ColorSpace.Named.LINEAR_SRGB);
    public static final p60 x = new p60(2, ColorSpace.Named.EXTENDED_SRGB);
    public static final p60 t = new p60(3, ColorSpace.Named.LINEAR_EXTENDED_SRGB);
    public static final p60 v = new p60(18, ColorSpace.Named.BT2020_HLG);
    public static final p60 w = new p60(19, ColorSpace.Named.BT2020_PQ);
    public static final p60 e = u;

    private r60() {
    }
}
