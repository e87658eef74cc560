// Stands in for androidx.compose.ui.layout.Measurable: measure(constraints) gives a Placeable.
package unnamed;

public interface MeasurableNode {
    PlacedNode measure(long constraints);
}
