// Stands in for androidx.compose.ui.semantics.SemanticsProperties as the autofill code reads them; the keys l53 also
// holds are the same objects.
package unnamed;

/**
 * Holds only these fourteen keys, unlike Compose's SemanticsProperties, which defines many more,
 * such as StateDescription and ProgressBarRangeInfo.
 */
public final class SemanticsProps {
    public static final SemanticsActionKey contentDescription = l53.D;
    public static final SemanticsActionKey text = l53.a;
    public static final SemanticsActionKey role = l53.A;
    public static final SemanticsActionKey editableText = l53.H;
    public static final SemanticsActionKey contentDataType = new SemanticsActionKey("ContentDataType");
    public static final SemanticsActionKey contentType = new SemanticsActionKey("ContentType");
    public static final SemanticsActionKey contentData = new SemanticsActionKey("ContentData");
    public static final SemanticsActionKey focused = new SemanticsActionKey("Focused");
    public static final SemanticsActionKey maxTextLength = new SemanticsActionKey("MaxTextLength");
    public static final SemanticsActionKey password = new SemanticsActionKey("Password");
    public static final SemanticsActionKey sensitiveData = new SemanticsActionKey("IsSensitiveData");
    public static final SemanticsActionKey selected = new SemanticsActionKey("Selected");
    public static final SemanticsActionKey toggleableState = new SemanticsActionKey("ToggleableState");
    public static final SemanticsActionKey disabled = new SemanticsActionKey("Disabled");

    private SemanticsProps() {
    }
}
