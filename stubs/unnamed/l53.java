// Stands in for androidx.compose.ui.semantics.SemanticsProperties: the property keys TouchTracker reads.
package unnamed;

/**
 * This stub has only six keys, each just a name, while the library's SemanticsProperties defines
 * many more, each with a merge policy.
 */
public final class l53 {
    public static final SemanticsActionKey a = new SemanticsActionKey("Text");
    public static final SemanticsActionKey A = new SemanticsActionKey("Role");
    public static final SemanticsActionKey B = new SemanticsActionKey("Value");
    public static final SemanticsActionKey D = new SemanticsActionKey("ContentDescription");
    public static final SemanticsActionKey H = new SemanticsActionKey("EditableText");
    public static final SemanticsActionKey O = new SemanticsActionKey("TextField");

    private l53() {
    }
}
