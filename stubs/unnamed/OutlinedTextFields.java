// Stands in for androidx.compose.material3.OutlinedTextField(value, onValueChange, modifier, singleLine): a leaf node
// holding the text; onValueChange is kept on its modifier (a test types by calling it).
package unnamed;

public final class OutlinedTextFields {
    private OutlinedTextFields() {
    }

    public static void field(String value, r61 onValueChange, v32 modifier, boolean singleLine, y71 composer) {
        composer.leaf("TextField", modifier.d(new ModifierElement("onValueChange", onValueChange))).text = value;
    }
}
