// Stands in for androidx.compose.foundation.OverscrollEffect (hc); nothing overscrolls here.
package unnamed;

public final class hc {
}
