// Stands in for androidx.compose.foundation.layout.FillElement's type (az0) under the name FillModifier.
package unnamed;

public interface FillModifier extends v32 {
}
