// Stands in for androidx.compose.foundation.ClickableKt (os6): l = clickable(interactionSource, indication, enabled,
// role, onClick), m = clickable(enabled, onClickLabel, onClick); the last argument is the Kotlin defaults mask. Merged
// under the same name: w = a Material icon getter (the licence code row's icon; never drawn).
package unnamed;

public final class os6 {
    public static v32 l(v32 modifier, Object interactionSource, Object indication, boolean enabled, Object role,
            p61 onClick, int defaults) {
        return modifier.d(new ClickableElement((defaults & 4) != 0 || enabled, null, (defaults & 16) != 0 ? null : role,
                onClick));
    }

    public static v32 m(v32 modifier, boolean enabled, String label, p61 onClick, int defaults) {
        return modifier.d(new ClickableElement((defaults & 1) != 0 || enabled, (defaults & 2) != 0 ? null : label, null,
                onClick));
    }

    private static nf1 codeIcon;

    public static nf1 w() {
        if (codeIcon == null) {
            codeIcon = new nf1("licenseCode", java.util.Collections.emptyList());
        }
        return codeIcon;
    }
}
