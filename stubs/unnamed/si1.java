// Stands in for the modifier element UiUtils.withCustomModifier adds (si1): keeps its value, nothing acts on it.
package unnamed;

public final class si1 implements v32 {
    public final a14 value;

    public si1(a14 value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "si1(" + value + ")";
    }
}
