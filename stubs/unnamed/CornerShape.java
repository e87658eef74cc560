// Stands in for androidx.compose.foundation.shape.RoundedCornerShape (qy2) under the name CornerShape.
package unnamed;

public interface CornerShape extends wc1 {
}
