// Stands in for two Material pieces R8 merged as aj1: u = an icon getter (the licence form's no-network icon; never
// drawn) and j = TextButton(onClick, modifier, enabled, ..., content): a node whose modifier holds the click with its
// enabled flag, the content composed inside it.
package unnamed;

import java.util.Collections;

public final class aj1 {
    private static nf1 icon;

    private aj1() {
    }

    public static nf1 u() {
        if (icon == null) {
            icon = new nf1("noNetwork", Collections.emptyList());
        }
        return icon;
    }

    public static void j(p61 onClick, v32 modifier, boolean enabled, Object shape, Object colors, Object border,
            g90 content, y71 composer, int changed) {
        v32 base = modifier != null ? modifier : s32.a;
        UiNode node = composer.openNode("TextButton", os6.m(base, enabled, null, onClick, 2));
        content.invoke(cz2.a, composer, 0);
        composer.q(true);
    }
}
