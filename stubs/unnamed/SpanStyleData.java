// Stands in for androidx.compose.ui.text.SpanStyle as the typeface span step reads it: font family, weight, style, synthesis.
package unnamed;

public final class SpanStyleData {
    public FontFamilyRef fontFamily;
    public s41 fontWeight;
    public FontStyleValue fontStyle;
    public FontSynthesisValue fontSynthesis;
}
