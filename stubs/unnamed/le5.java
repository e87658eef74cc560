// Stands in for the receiver UiUtils.launchUndispatched runs its block on (le5); its library class is not known.
package unnamed;

public interface le5 {
}
