// Stands in for the type of androidx.compose.runtime.Composer.Empty (ro7) under the name EmptyMarker.
package unnamed;

public interface EmptyMarker {
}
