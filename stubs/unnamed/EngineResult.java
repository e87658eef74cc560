// Stands in for the Google Mobile Ads JavaScript engine load result (used only as a type).
package unnamed;

public final class EngineResult {
}
