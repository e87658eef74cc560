// Stands in for kotlin.Unit (hv3.a; UnitValue.INSTANCE).
package unnamed;

import kotlin.Unit;

public final class hv3 {
    public static final Unit a = Unit.INSTANCE;
}
