// Stands in for the value UiUtils.withCustomModifier wraps in its modifier element (si1); its library class is unknown.
package unnamed;

public interface a14 {
}
