// Stands in for androidx.compose.ui.autofill.ContentDataType: the View autofill type it maps to.
package unnamed;

public final class ContentDataType {
    public final int type;

    public ContentDataType(int type) {
        this.type = type;
    }
}
