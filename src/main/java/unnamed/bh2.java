package unnamed;

import java.util.Arrays;

/**
 * The app's colour palette (AppColors), read through rp3.a: colours are packed Compose colours (ARGB in the high 32
 * bits). LIGHT and DARK are the green brand palettes.
 */
public final class bh2 {
    public static final bh2 LIGHT = new bh2(0xFF2E7D32L, 0xFF66BB6AL, 0xFFFFFFFFL, 0xFFC8E6C9L, 0xFF6B7A6EL);
    public static final bh2 DARK = new bh2(0xFF66BB6AL, 0xFF2E7D32L, 0xFF16211AL, 0xFF2E4A33L, 0xFF9AA89DL);

    public final long primary;
    public final long surface;
    public final long outline;
    public final long muted;
    private final e10 accentBrush;
    private final e10 cardBrush;

    // The same palette under the names UiUtils reads: a = dark (a dark surface), b = primary, f = error (red), g =
    // background (the surface), i = divider (the outline), k = muted; a() = the accent brush.
    public final boolean a;
    public final long b;
    public final long f;
    public final long g;
    public final long i;
    public final long k;
    /** The shadow tint of the premium badge (e). */
    public final long e;

    // The same palette under the names the location picker (CommonUtils) reads: positive = primary, warning = amber,
    // negative = the error red (f), inactive = the outline, surface and card = the surface.
    public final long positiveColor;
    public final long warningColor;
    public final long negativeColor;
    public final long inactiveColor;
    public final long surfaceColor;
    public final long cardColor;

    // The same palette under the names ComposeRenderLambda reads: accent = primary, cardBackground = the surface,
    // dividerColor and inactive = the outline.
    public final long accent;
    public final long cardBackground;
    public final long dividerColor;
    public final long inactive;

    // The same palette under the names AppHelpers reads: secondary = the accent green, tertiary = teal green, success =
    // primary, warning = amber, divider = the outline; mainBrush() = the accent brush.
    public final long secondary;
    public final long tertiary;
    public final long success;
    public final long warning;
    public final long divider;

    // The same palette under the names the home message chips (ComposeContentLambda) read: errorColor = the error red
    // (f), accentColor = primary, textColor = dark text on a light surface and light text on a dark one.
    public final long errorColor;
    public final long accentColor;
    public final long textColor;

    public bh2(long primaryArgb, long accentArgb, long surfaceArgb, long outlineArgb, long mutedArgb) {
        this.primary = primaryArgb << 32;
        this.surface = surfaceArgb << 32;
        this.outline = outlineArgb << 32;
        this.muted = mutedArgb << 32;
        // A left-to-right gradient from primary to the accent green (start Offset.Zero, end Offset.Infinite).
        this.accentBrush = new GradientBrush(Arrays.asList(new ColorValue(primary), new ColorValue(accentArgb << 32)), null,
                0L, 0x7F8000007F800000L);
        this.cardBrush = new xd3(surface);
        float luminance = (0.299F * (surfaceArgb >> 16 & 0xFF) + 0.587F * (surfaceArgb >> 8 & 0xFF)
                + 0.114F * (surfaceArgb & 0xFF)) / 255.0F;
        this.a = luminance < 0.5F;
        this.b = primary;
        this.f = (a ? 0xFFEF5350L : 0xFFD32F2FL) << 32;
        this.g = surface;
        this.i = outline;
        this.k = muted;
        this.e = primary;
        this.positiveColor = primary;
        this.warningColor = (a ? 0xFFFFCA28L : 0xFFF9A825L) << 32;
        this.negativeColor = f;
        this.inactiveColor = outline;
        this.surfaceColor = surface;
        this.cardColor = surface;
        this.accent = primary;
        this.cardBackground = surface;
        this.dividerColor = outline;
        this.inactive = outline;
        this.secondary = accentArgb << 32;
        this.tertiary = (a ? 0xFF4DB6ACL : 0xFF00897BL) << 32;
        this.success = primary;
        this.warning = warningColor;
        this.divider = outline;
        this.errorColor = f;
        this.accentColor = primary;
        this.textColor = (a ? 0xFFFFFFFFL : 0xFF1B1B1BL) << 32;
    }

    public e10 a() {
        return accentBrush;
    }

    public e10 accentBrush() {
        return accentBrush;
    }

    public e10 mainBrush() {
        return accentBrush;
    }

    public e10 cardBrush() {
        return cardBrush;
    }

    /** The main brush (b), the accent gradient. */
    public e10 b() {
        return accentBrush;
    }
}
