// Stands in for androidx.compose.ui.graphics.AndroidImageBitmap (rc): a = the android Bitmap.
package unnamed;

import android.graphics.Bitmap;

public final class rc {
    public final Bitmap a;

    public rc(Bitmap a) {
        this.a = a;
    }
}
