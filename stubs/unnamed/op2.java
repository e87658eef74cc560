// Stands in for androidx.compose.ui.text.font.PlatformTypefaces (op2): f = the default typeface of a weight and style,
// q = the named family's typeface.
package unnamed;

import android.graphics.Typeface;

public interface op2 {
    Typeface f(s41 weight, int style);

    Typeface q(l81 fontFamily, s41 weight, int style);
}
