// Stands in for two outlined helpers the decompiled files call as Qualifiers: setOf (kotlin.collections.SetsKt) and
// parentOf (View.getParent).
package unnamed;

import android.view.View;
import android.view.ViewParent;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class Qualifiers {
    private Qualifiers() {
    }

    public static Set setOf(Object[] elements) {
        return SetsKt.setOf(elements);
    }

    public static ViewParent parentOf(View view) {
        return view.getParent();
    }
}
