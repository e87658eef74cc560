// Stands in for androidx.compose.ui.text.TextStyle (jp3) under the name TextLook.
package unnamed;

public interface TextLook {
}
