// Stands in for androidx.compose.ui.text.font.TypefaceResult.Immutable: a resolved typeface.
package unnamed;

import android.graphics.Typeface;

public class TypefaceResult {
    public final Typeface typeface;

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
    }
}
