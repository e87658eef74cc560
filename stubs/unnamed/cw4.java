// Stands in for the Google Mobile Ads client singletons holder (cw4): g.a.h(context, px) = pixels to dp (rounded).
package unnamed;

import android.content.Context;

public final class cw4 {
    public static final cw4 g = new cw4();

    public final Converter a = new Converter();

    public static final class Converter {
        public int h(Context context, int px) {
            return Math.round(px / context.getResources().getDisplayMetrics().density);
        }
    }
}
