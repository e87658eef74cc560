// Stands in for androidx.compose.runtime.derivedStateOf(calculation): a state whose value is the calculation's result.
package unnamed;

public final class DerivedStates {
    private DerivedStates() {
    }

    public static nf3 derivedOf(p61 calculation) {
        return new nf3() {
            @Override
            public Object getValue() {
                return calculation.a();
            }
        };
    }
}
