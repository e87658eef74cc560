// Stands in for androidx.compose.ui.semantics.Role (a value class over an int; a(int) = its name).
package unnamed;

public final class tx2 {
    public final int a;

    public tx2(int value) {
        this.a = value;
    }

    public static String a(int value) {
        switch (value) {
            case 0: return "Button";
            case 1: return "Checkbox";
            case 2: return "Switch";
            case 3: return "RadioButton";
            case 4: return "Tab";
            case 5: return "Image";
            case 6: return "DropdownList";
            case 7: return "ValuePicker";
            case 8: return "Carousel";
            default: return "Unknown";
        }
    }
}
