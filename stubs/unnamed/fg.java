// Stands in for the State an animate*AsState call returns (fg); animations jump to their target here, so it holds the
// target.
package unnamed;

public final class fg implements nf3 {
    private final Object value;

    public fg(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
