// Stands in for the value UiUtils.thenElement wraps in its modifier element (fv3); its library class is not known.
package unnamed;

public interface wa3 {
}
