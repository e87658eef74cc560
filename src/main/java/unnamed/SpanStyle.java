/*
 * An immutable text style: foreground, font attributes, spacing, baseline shift, geometric
 * transform, locales, background, decoration, shadow, platform options and draw style. The
 * constructors chain into one another: the mask form swaps in defaults, the color form wraps a raw
 * color in a foreground object, and the last one stores every field. Equality is split into a
 * font-attribute group and a decoration group, and `hashCode` folds the same fields with
 * multiplier 31. `merge` hands every field of another style to `SpanStyleMerge`, with this style
 * as the base.
 */
package unnamed;

public final class SpanStyle implements TextAnnotation {
    /**
     * Holds color, brush and alpha together. Equality compares the foreground object, while
     * hashing, `merge` and `toString` read its three parts.
     */
    public final TextForeground colorStyle;
    /**
     * A packed unit value, compared through `TextUnitOps.same` rather than by plain long equality;
     * the same holds for `letterSpacing`.
     */
    public final long fontSize;
    public final TextFontWeight fontWeight;
    public final TextFontStyle fontStyle;
    public final TextFontSynthesis fontSynthesis;
    public final TextFontFamily fontFamily;
    public final String fontFeatureSettings;
    public final long letterSpacing;
    public final TextBaselineShift baselineShift;
    public final TextGeometry textGeometricTransform;
    public final TextLocaleList localeList;
    /**
     * A packed color, compared through `ColorCompare.same`. The mask default is `CoreUtils.color`
     * with all four components 0 in the default color space.
     */
    public final long background;
    public final TextDecorationSpec textDecoration;
    public final TextShadow shadow;
    public final PlatformSpanOptions platformStyle;
    public final TextDrawStyle drawStyle;

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public SpanStyle(long color, long fontSize, TextFontWeight fontWeight, TextFontStyle fontStyle, TextFontSynthesis fontSynthesis, TextFontFamily fontFamily, String fontFeatureSettings, long letterSpacing, TextBaselineShift baselineShift, TextGeometry textGeometricTransform, TextLocaleList localeList, long background, TextDecorationSpec textDecoration, TextShadow shadow, int defaultsMask) {
        // Example: a `defaultsMask` of 3 sets bits 1 and 2, so color becomes the all-zero color
        // and `fontSize` the NaN-packed unit, while every other argument is kept. Bit 2048 does
        // the same for `background`. Platform style is always null on this path.
        this((defaultsMask & 1) != 0 ? CoreUtils.color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceCatalog.defaultSpace) : color, (defaultsMask & 2) != 0 ? TextUnitPacking.pack(Float.NaN, 0L) : fontSize, (defaultsMask & 4) != 0 ? null : fontWeight, (defaultsMask & 8) != 0 ? null : fontStyle, (defaultsMask & 16) != 0 ? null : fontSynthesis, (defaultsMask & 32) != 0 ? null : fontFamily, (defaultsMask & 64) != 0 ? null : fontFeatureSettings, (defaultsMask & 128) != 0 ? TextUnitPacking.pack(Float.NaN, 0L) : letterSpacing, (defaultsMask & 256) != 0 ? null : baselineShift, (defaultsMask & 512) != 0 ? null : textGeometricTransform, (defaultsMask & 1024) != 0 ? null : localeList, (defaultsMask & 2048) != 0 ? CoreUtils.color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceCatalog.defaultSpace) : background, (defaultsMask & 4096) != 0 ? null : textDecoration, (defaultsMask & 8192) != 0 ? null : shadow, (PlatformSpanOptions) null);
    }

    public final boolean sameFontAttributes(SpanStyle other) {
        // Identity short-circuits the check. Otherwise `fontSize` and `letterSpacing` go through
        // `TextUnitOps.same`, `background` through `ColorCompare.same`, and the rest through
        // `Objects2.areEqual`. Foreground, decoration, shadow and draw style are left to
        // `sameDecorationFields`.
        return this == other || (TextUnitOps.same(this.fontSize, other.fontSize) && Objects2.areEqual(this.fontWeight, other.fontWeight) && Objects2.areEqual(this.fontStyle, other.fontStyle) && Objects2.areEqual(this.fontSynthesis, other.fontSynthesis) && Objects2.areEqual(this.fontFamily, other.fontFamily) && Objects2.areEqual(this.fontFeatureSettings, other.fontFeatureSettings) && TextUnitOps.same(this.letterSpacing, other.letterSpacing) && Objects2.areEqual(this.baselineShift, other.baselineShift) && Objects2.areEqual(this.textGeometricTransform, other.textGeometricTransform) && Objects2.areEqual(this.localeList, other.localeList) && ColorCompare.same(this.background, other.background) && Objects2.areEqual(this.platformStyle, other.platformStyle));
    }

    public final boolean sameDecorationFields(SpanStyle other) {
        return Objects2.areEqual(this.colorStyle, other.colorStyle) && Objects2.areEqual(this.textDecoration, other.textDecoration) && Objects2.areEqual(this.shadow, other.shadow) && Objects2.areEqual(this.drawStyle, other.drawStyle);
    }

    public final SpanStyle merge(SpanStyle other) {
        // A null argument leaves the style unchanged and returns this same instance.
        if (other == null) {
            return this;
        }
        TextForeground otherForeground = other.colorStyle;
        // The other style's foreground is passed split into color, brush and alpha, along with
        // every other field of the other style, and this style is the base.
        return SpanStyleMerge.merge(this, otherForeground.color(), otherForeground.brush(), otherForeground.alpha(), other.fontSize, other.fontWeight, other.fontStyle, other.fontSynthesis, other.fontFamily, other.fontFeatureSettings, other.letterSpacing, other.baselineShift, other.textGeometricTransform, other.localeList, other.background, other.textDecoration, other.shadow, other.platformStyle, other.drawStyle);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpanStyle)) {
            return false;
        }
        SpanStyle spanStyle = (SpanStyle) obj;
        // Both groups must match, and together they cover all sixteen fields.
        return sameFontAttributes(spanStyle) && sameDecorationFields(spanStyle);
    }

    public final int hashCode() {
        // Folds fields in declaration order with multiplier 31, and a null field adds 0. The
        // foreground contributes its color, brush and alpha rather than its own hash. Weight,
        // style, synthesis, baseline shift, locales and decoration contribute one inner value each
        // instead of the object's hash.
        TextForeground foreground = this.colorStyle;
        long color = foreground.color();
        int hash = Long.hashCode(color) * 31;
        TextBrush brush = foreground.brush();
        int hash2 = HashMix.withLong((Float.hashCode(foreground.alpha()) + ((hash + (brush != null ? brush.hashCode() : 0)) * 31)) * 31, 31, this.fontSize);
        TextFontWeight weight = this.fontWeight;
        int hash3 = (hash2 + (weight != null ? weight.weight : 0)) * 31;
        TextFontStyle style = this.fontStyle;
        int hash4 = (hash3 + (style != null ? Integer.hashCode(style.value) : 0)) * 31;
        TextFontSynthesis synthesis = this.fontSynthesis;
        int hash5 = (hash4 + (synthesis != null ? Integer.hashCode(synthesis.value) : 0)) * 31;
        TextFontFamily family = this.fontFamily;
        int hash6 = (hash5 + (family != null ? family.hashCode() : 0)) * 31;
        String featureSettings = this.fontFeatureSettings;
        int hash7 = HashMix.withLong((hash6 + (featureSettings != null ? featureSettings.hashCode() : 0)) * 31, 31, this.letterSpacing);
        TextBaselineShift shift = this.baselineShift;
        int hash8 = (hash7 + (shift != null ? Float.hashCode(shift.multiplier) : 0)) * 31;
        TextGeometry geometry = this.textGeometricTransform;
        int hash9 = (hash8 + (geometry != null ? geometry.hashCode() : 0)) * 31;
        TextLocaleList locales = this.localeList;
        int hash10 = HashMix.withLong((hash9 + (locales != null ? locales.locales.hashCode() : 0)) * 31, 31, this.background);
        TextDecorationSpec decoration = this.textDecoration;
        int hash11 = (hash10 + (decoration != null ? decoration.mask : 0)) * 31;
        TextShadow textShadow = this.shadow;
        int hash12 = (hash11 + (textShadow != null ? textShadow.hashCode() : 0)) * 31;
        PlatformSpanOptions platform = this.platformStyle;
        int hash13 = (hash12 + (platform != null ? platform.hashCode() : 0)) * 31;
        TextDrawStyle draw = this.drawStyle;
        return hash13 + (draw != null ? draw.hashCode() : 0);
    }

    public final String toString() {
        // Foreground is shown as its three parts, and the packed units and colors are rendered
        // through their describe helpers rather than as raw longs.
        String colorText = ColorStrings.describe(this.colorStyle.color());
        TextBrush brush = this.colorStyle.brush();
        float alpha = this.colorStyle.alpha();
        String fontSizeText = TextUnitOps.describe(this.fontSize);
        String letterSpacingText = TextUnitOps.describe(this.letterSpacing);
        String backgroundText = ColorStrings.describe(this.background);
        StringBuilder builder = new StringBuilder("SpanStyle(color=");
        builder.append(colorText);
        builder.append(", brush=");
        builder.append(brush);
        builder.append(", alpha=");
        builder.append(alpha);
        builder.append(", fontSize=");
        builder.append(fontSizeText);
        builder.append(", fontWeight=");
        builder.append(this.fontWeight);
        builder.append(", fontStyle=");
        builder.append(this.fontStyle);
        builder.append(", fontSynthesis=");
        builder.append(this.fontSynthesis);
        builder.append(", fontFamily=");
        builder.append(this.fontFamily);
        builder.append(", fontFeatureSettings=");
        // Appends the font feature settings, the letter-spacing label and text, and the
        // baseline-shift label in that order, so the next append supplies the baseline shift
        // itself.
        CommonOps.appendParts(builder, this.fontFeatureSettings, ", letterSpacing=", letterSpacingText, ", baselineShift=");
        builder.append(this.baselineShift);
        builder.append(", textGeometricTransform=");
        builder.append(this.textGeometricTransform);
        builder.append(", localeList=");
        builder.append(this.localeList);
        builder.append(", background=");
        builder.append(backgroundText);
        builder.append(", textDecoration=");
        builder.append(this.textDecoration);
        builder.append(", shadow=");
        builder.append(this.shadow);
        builder.append(", platformStyle=");
        builder.append(this.platformStyle);
        builder.append(", drawStyle=");
        builder.append(this.drawStyle);
        builder.append(")");
        return builder.toString();
    }

    public SpanStyle(long color, long fontSize, TextFontWeight fontWeight, TextFontStyle fontStyle, TextFontSynthesis fontSynthesis, TextFontFamily fontFamily, String fontFeatureSettings, long letterSpacing, TextBaselineShift baselineShift, TextGeometry textGeometricTransform, TextLocaleList localeList, long background, TextDecorationSpec textDecoration, TextShadow shadow, PlatformSpanOptions platformStyle) {
        // A color equal to 16 becomes `UnspecifiedForeground`, and any other value is wrapped in a
        // `SolidColorForeground`. Draw style is always null from this constructor.
        this(color != 16 ? new SolidColorForeground(color) : UnspecifiedForeground.INSTANCE, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, platformStyle, (TextDrawStyle) null);
    }

    /**
     * Stores every argument as given, with no checks or defaults; both other constructors end
     * here.
     */
    public SpanStyle(TextForeground colorStyle, long fontSize, TextFontWeight fontWeight, TextFontStyle fontStyle, TextFontSynthesis fontSynthesis, TextFontFamily fontFamily, String fontFeatureSettings, long letterSpacing, TextBaselineShift baselineShift, TextGeometry textGeometricTransform, TextLocaleList localeList, long background, TextDecorationSpec textDecoration, TextShadow shadow, PlatformSpanOptions platformStyle, TextDrawStyle drawStyle) {
        this.colorStyle = colorStyle;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.textGeometricTransform = textGeometricTransform;
        this.localeList = localeList;
        this.background = background;
        this.textDecoration = textDecoration;
        this.shadow = shadow;
        this.platformStyle = platformStyle;
        this.drawStyle = drawStyle;
    }
}
