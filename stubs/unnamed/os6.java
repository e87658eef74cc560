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

    /** j = SideEffect(effect): runs the effect for the composition that just ran (here at once). */
    public static void j(p61 effect, y71 composer, int changed) {
        effect.a();
    }

    /** e = the value of a Boolean state (State<Boolean>.getValue). */
    public static boolean e(j72 state) {
        return (Boolean) state.getValue();
    }

    /**
     * c = the licence code boxes (code, cursor shown, check status, the four animation values, modifier): a leaf node
     * holding the code as its text and the status on its modifier; nothing is drawn.
     */
    public static void c(String code, boolean cursorVisible, ValidationStatus status, float check, float pulse,
            float spinner, float shake, v32 modifier, y71 composer, int changed) {
        composer.leaf("CodeBoxes", modifier.d(new ModifierElement("status", status, cursorVisible))).text = code;
    }
}
