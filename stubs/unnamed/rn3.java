// Stands in for the state that UiUtils.createElement's element (k23) works on; its library class is not known.
package unnamed;

public interface rn3 {
}
