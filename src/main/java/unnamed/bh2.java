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

    public bh2(long primaryArgb, long accentArgb, long surfaceArgb, long outlineArgb, long mutedArgb) {
        this.primary = primaryArgb << 32;
        this.surface = surfaceArgb << 32;
        this.outline = outlineArgb << 32;
        this.muted = mutedArgb << 32;
        // A left-to-right gradient from primary to the accent green (start Offset.Zero, end Offset.Infinite).
        this.accentBrush = new GradientBrush(Arrays.asList(new ColorValue(primary), new ColorValue(accentArgb << 32)), null,
                0L, 0x7F8000007F800000L);
        this.cardBrush = new xd3(surface);
    }

    public e10 accentBrush() {
        return accentBrush;
    }

    public e10 cardBrush() {
        return cardBrush;
    }
}
