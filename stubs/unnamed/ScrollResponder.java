// Stands in for androidx.compose.foundation.relocation.BringIntoViewResponder's node: brings the bounds a child asks
// for into view (suspends while it scrolls).
package unnamed;

public interface ScrollResponder {
    Object respond(NodeCoordinator child, BoundsProvider bounds, ContinuationRef continuation);
}
