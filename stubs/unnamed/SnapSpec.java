// Stands in for the decay animation spec of a pager's snap fling behavior (never run here).
package unnamed;

public final class SnapSpec {
}
