// Stands in for androidx.compose.runtime.MutableLongState (mutableLongStateOf): a j72 holding a Long.
package unnamed;

public class MutableStateCell extends j72 {
    public MutableStateCell(long value) {
        super(value);
    }

    public long getLong() {
        return (Long) getValue();
    }
}
