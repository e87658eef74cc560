// Stands in for a Google Mobile Ads request context (used only as a type).
package unnamed;

public final class RequestContext {
}
