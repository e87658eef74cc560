// Stands in for androidx.compose.runtime.snapshots.MutableSnapshot (i72).
package unnamed;

public class i72 extends xc3 {
}
