// Stands in for kotlin stdlib / Compose helpers under the decompiled name KotlinHelpers: mutableStateOf (u84.w),
// addSuppressed (kotlin.ExceptionsKt), asText (a String as the CharSequence it is).
package unnamed;

import kotlin.ExceptionsKt;

public final class KotlinHelpers {
    private KotlinHelpers() {
    }

    public static j72 mutableStateOf(Object value) {
        return u84.w(value);
    }

    public static void addSuppressed(Throwable exception, Throwable suppressed) {
        ExceptionsKt.addSuppressed(exception, suppressed);
    }

    public static CharSequence asText(String text) {
        return text;
    }
}
