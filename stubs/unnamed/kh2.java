// Stands in for androidx.compose.runtime.MutableFloatState (kh2): a j72 holding a Float.
package unnamed;

public class kh2 extends j72 {
    public kh2(float value) {
        super(value);
    }
}
