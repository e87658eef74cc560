// Stands in for kotlin.collections.CollectionsKt.throwIndexOverflow under the name ListKt; merged under the same name:
// the back-arrow icon content of a top bar (ICON_CONTENT, the one in ListFactory).
package unnamed;

import kotlin.collections.CollectionsKt;

public final class ListKt {
    public static final g90 ICON_CONTENT = ListFactory.iconContent;

    private ListKt() {
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
