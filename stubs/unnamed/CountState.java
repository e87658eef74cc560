// Stands in for a Compose int state holder created with its first value (not served).
package unnamed;

public final class CountState {
    public int value;

    public CountState(int value) {
        this.value = value;
    }
}
