// Stands in for androidx.compose.foundation.layout.Arrangement.Horizontal (po); nothing is arranged here.
package unnamed;

public interface po {
}
