// Stands in for Google Mobile Ads load parameters (used only as a type).
package unnamed;

public final class LoadParams {
}
