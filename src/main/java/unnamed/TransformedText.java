/*
 * Immutable value pairing annotated text with its offset mapping; equality, hashing and toString
 * all use both fields.
 */
package unnamed;

public final class TransformedText {
    public final TextOffsetMapping offsetMapping;
    public final AnnotatedText text;

    public TransformedText(AnnotatedText annotatedText, TextOffsetMapping offsetMapping) {
        this.text = annotatedText;
        this.offsetMapping = offsetMapping;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransformedText)) {
            return false;
        }
        TransformedText transformedText = (TransformedText) obj;
        // text is compared through ObjectsUtil.equal, and offsetMapping through its own equals.
        // hashCode combines the same two fields as 31 * text hash + mapping hash, so equal
        // instances hash alike.
        return ObjectsUtil.equal(this.text, transformedText.text) && this.offsetMapping.equals(transformedText.offsetMapping);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return (this.text.hashCode() * 31) + this.offsetMapping.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "TransformedText(text=" + this.text + ", offsetMapping=" + this.offsetMapping + ")";
    }
}
