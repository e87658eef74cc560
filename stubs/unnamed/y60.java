// Stands in for the merged Compose helper called as y60: a = a one-argument modifier of unknown meaning (at the top of
// the home column), kept under its obfuscated name.
package unnamed;

public final class y60 {
    private y60() {
    }

    public static v32 a(v32 modifier) {
        return modifier.d(new ModifierElement("y60.a"));
    }
}
