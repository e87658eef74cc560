// Stands in for androidx.compose.ui.autofill.ContentType.Password, the type the autofill code treats as sensitive.
package unnamed;

import android.view.View;

public final class ContentTypeDefaults {
    public static final ContentType sensitiveType = new ContentType(View.AUTOFILL_HINT_PASSWORD);

    private ContentTypeDefaults() {
    }
}
