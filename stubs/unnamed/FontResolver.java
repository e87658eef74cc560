// Stands in for androidx.compose.ui.text.font.FontFamily.Resolver: resolve(family, weight, style, synthesis).
package unnamed;

public interface FontResolver {
    TypefaceResult resolve(FontFamilyRef fontFamily, s41 fontWeight, int fontStyle, int fontSynthesis);
}
