// Stands in for androidx.compose.ui.draw.DrawModifierKt.drawBehind (kept, never drawn) and a merged icon getter.
package unnamed;

import java.util.Collections;

public final class DrawModifiers {
    private static nf1 pin;

    private DrawModifiers() {
    }

    public static v32 drawBehind(v32 modifier, r61 onDraw) {
        return modifier.d(new ModifierElement("drawBehind", onDraw));
    }

    public static nf1 pinIcon() {
        if (pin == null) {
            pin = new nf1("pin", Collections.emptyList());
        }
        return pin;
    }
}
