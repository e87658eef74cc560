// Stands in for Google Mobile Ads request options (used only as a type).
package unnamed;

public final class RequestOptions {
}
