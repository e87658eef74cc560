// Stands in for the merged Compose helper called as lx4: m = a one-argument modifier of unknown meaning (on the globe
// canvas), kept under its obfuscated name.
package unnamed;

public final class lx4 {
    private lx4() {
    }

    public static v32 m(v32 modifier) {
        return modifier.d(new ModifierElement("lx4.m"));
    }
}
