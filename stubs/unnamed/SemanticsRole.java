// Stands in for androidx.compose.ui.semantics.Role (a value class over an int; tx2 is it boxed under its obfuscated
// name): 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList.
package unnamed;

public final class SemanticsRole {
    public final int value;

    public SemanticsRole(int value) {
        this.value = value;
    }
}
