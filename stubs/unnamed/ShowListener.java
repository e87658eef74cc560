// Stands in for the Google Mobile Ads show listener (used only as a type).
package unnamed;

public interface ShowListener {
}
