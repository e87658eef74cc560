// Stands in for the ripple indication element (bounded or not), kept on the chain; nothing is drawn.
package unnamed;

public final class Ripple implements v32 {
    public final boolean bounded;

    public Ripple(boolean bounded) {
        this.bounded = bounded;
    }

    @Override
    public String toString() {
        return "ripple";
    }
}
