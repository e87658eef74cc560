// Stands in for androidx.compose.foundation.pager.PagerSnapDistance (ng2), the pager's default.
package unnamed;

public final class ng2 {
}
