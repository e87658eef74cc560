// Stands in for androidx.compose.runtime.MutableLongState (mh2): a j72 holding a Long; g = its long value.
package unnamed;

public class mh2 extends j72 {
    public mh2(long value) {
        super(value);
    }

    public long g() {
        return (Long) getValue();
    }
}
