// Stands in for the configuration that UiUtils.createElement's element (k23) takes; its library class is not known.
package unnamed;

public interface ye2 {
}
