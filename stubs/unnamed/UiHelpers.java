// Stands in for two Compose helpers under the decompiled name UiHelpers: combinedClickable(onClick, onLongClick) (kept
// on the chain: the click as a ClickableElement, the long click as an element of its own) and the Icons.Filled.Check
// icon getter (never drawn).
package unnamed;

import java.util.Collections;

public final class UiHelpers {
    private static nf1 check;

    private UiHelpers() {
    }

    public static v32 combinedClickable(v32 modifier, p61 onClick, p61 onLongClick) {
        return modifier.d(new ClickableElement(true, null, null, onClick)).d(new ModifierElement("onLongClick", onLongClick));
    }

    public static nf1 checkIcon() {
        if (check == null) {
            check = new nf1("Filled.Check", Collections.emptyList());
        }
        return check;
    }
}
