// Stands in for the modifier element UiUtils.thenElement adds (fv3): keeps its value, nothing acts on it.
package unnamed;

public final class fv3 implements v32 {
    public final wa3 element;

    public fv3(wa3 element) {
        this.element = element;
    }

    @Override
    public String toString() {
        return "fv3(" + element + ")";
    }
}
