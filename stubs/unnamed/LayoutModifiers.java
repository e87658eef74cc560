// Stands in for a one-argument layout modifier of the announcement page (adjust), kept on the chain; nothing is measured.
package unnamed;

public final class LayoutModifiers {
    private LayoutModifiers() {
    }

    public static v32 adjust(v32 modifier) {
        return modifier.d(new ModifierElement("adjust"));
    }
}
