// Stands in for Compose's measure Constraints of a pager page (used only as a type).
package unnamed;

public final class PageConstraints {
}
