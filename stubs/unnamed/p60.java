// Stands in for androidx.compose.ui.graphics.colorspace.ColorSpace (p60): c_2 = its id; hands on to the platform's
// android.graphics.ColorSpace of the same name.
package unnamed;

import android.graphics.ColorSpace;

public final class p60 {
    public final int c_2;
    public final ColorSpace.Named named;

    public p60(int id, ColorSpace.Named named) {
        this.c_2 = id;
        this.named = named;
    }
}
