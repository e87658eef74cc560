/*
 * Holds one lg3 value set at construction and never reassigned.
 */
package unnamed;

public final class StateHolder {
    public final lg3 state;

    public StateHolder(lg3 state) {
        this.state = state;
    }
}
