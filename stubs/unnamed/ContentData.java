// Stands in for androidx.compose.ui.autofill.ContentDataType's value holder (AndroidContentData): an AutofillValue.
package unnamed;

import android.view.autofill.AutofillValue;

public final class ContentData {
    public final AutofillValue value;

    public ContentData(AutofillValue value) {
        this.value = value;
    }
}
