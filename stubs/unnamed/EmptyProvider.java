// Stands in for androidx.compose.ui.Modifier.Companion (s32.a, the empty modifier) under the name EmptyProvider.
package unnamed;

public interface EmptyProvider extends v32 {
    EmptyProvider base = s32.a;
}
