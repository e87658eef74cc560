// Stands in for androidx.compose.foundation.gestures.BringIntoViewSpec (z00).
package unnamed;

public final class z00 {
}
