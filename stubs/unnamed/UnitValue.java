// Stands in for kotlin.Unit (UnitValue.INSTANCE; hv3.a).
package unnamed;

import kotlin.Unit;

public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
