// Stands in for Modifier.clickable(enabled, onClickLabel, onClick) (os6.m) and, merged under the same name, the
// Icons.Filled.Check getter (primaryIcon) under the name StateFlowFactory.
package unnamed;

import java.util.Collections;

public final class StateFlowFactory {
    private static nf1 check;

    private StateFlowFactory() {
    }

    public static v32 clickable(v32 modifier, boolean enabled, String label, p61 onClick, int defaults) {
        return os6.m(modifier, enabled, label, onClick, defaults);
    }

    public static nf1 primaryIcon() {
        if (check == null) {
            check = new nf1("check", Collections.emptyList());
        }
        return check;
    }
}
