package com.zalmedor.greennet.veer.format;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Converts byte counts into readable size strings.
 */
public final class SizeFormatKt {
    /**
     * Keeps at most four characters of the two-decimal form. For example, 123.456 formats as
     * "123.46" and is cut to "123.".
     */
    private static String formatDecimal(float value) {
        String str = String.format("%.2f", new Object[]{value});
        return (str.length() > 4) ? StringsKt.removeSuffix(str.substring(0, 4), ".") : str;
    }

    public static final String toRateString(long value) {
        return Intrinsics.stringPlus(formatBytes(value), "/s");
    }

    /**
     * Converts a byte count into a readable size string, from B up to PB;
     * larger values give "∞".
     *
     * @param value The bytes to be converted.
     * @return The converted string.
     */
    public static final String formatBytes(long value) {
        // Zero returns a fixed padded string. Negative values fall through to the byte branch
        // below.
        if (value == 0L) {
            return "\t\t\t0\t  B";
        }
        float size = (float) value;
        if (value < 1000L) {
            return Intrinsics.stringPlus(formatDecimal(size), "\t  B");
        }
        // Divides by 1024 but compares against 1000, so 1000–1023 of a unit moves up. For example,
        // 1000 bytes gives 1000/1024 ≈ 0.98 KB.
        size = size / 1024.0F;
        if (size < 1000.0F) {
            return Intrinsics.stringPlus(formatDecimal(size), "\t KB");
        }
        size = size / 1024.0F;
        if (size < 1000.0F) {
            return Intrinsics.stringPlus(formatDecimal(size), "\t MB");
        }
        size = size / 1024.0F;
        if (size < 1000.0F) {
            return Intrinsics.stringPlus(formatDecimal(size), "\t GB");
        }
        size = size / 1024.0F;
        if (size < 1000.0F) {
            return Intrinsics.stringPlus(formatDecimal(size), "\t TB");
        }
        size = size / 1024.0F;
        // Long.MAX_VALUE is about 8192 PB, so the largest inputs end here.
        if (!(size < 1000.0F)) {
            return "∞";
        }
        return Intrinsics.stringPlus(formatDecimal(size), "\t PB");
    }
}
