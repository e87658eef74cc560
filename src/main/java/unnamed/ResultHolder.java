/*
 * Immutable triple of an r54 key, a u91 value and an int index, taking the index before the value.
 */
package unnamed;

public final class ResultHolder {
    public final r54 key;
    public final u91 value;
    public final int index;

    public ResultHolder(r54 key, int index, u91 value) {
        this.key = key;
        this.index = index;
        this.value = value;
    }
}
