// Stands in for Compose's API 26 autofill helper: marks a password-like editable field's input type.
package unnamed;

import android.text.InputType;
import android.view.ViewStructure;

public final class AutofillCompat {
    private AutofillCompat() {
    }

    public static void applySensitiveInput(ViewStructure structure) {
        structure.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
