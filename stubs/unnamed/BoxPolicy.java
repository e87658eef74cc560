// Stands in for androidx.compose.ui.layout.MeasurePolicy (e02) as a Box's measure policy, under the name BoxPolicy.
package unnamed;

public interface BoxPolicy {
}
