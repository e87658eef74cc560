// Stands in for androidx.compose.ui.text.font.FontFamily's generic families (qj3): c = Monospace.
package unnamed;

public final class qj3 implements FontFamilyRef {
    public static final qj3 c = new qj3("Monospace");

    public final String name;

    private qj3(String name) {
        this.name = name;
    }
}
