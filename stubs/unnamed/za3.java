// Stands in for the merged Compose modifier helpers called as za3: B = scale(scaleX, scaleY); h = a one-argument
// layout modifier of unknown meaning, kept under its obfuscated name.
package unnamed;

public final class za3 {
    private za3() {
    }

    public static v32 B(v32 modifier, float scaleX, float scaleY) {
        return modifier.d(new ModifierElement("scale", scaleX, scaleY));
    }

    public static v32 h(v32 modifier) {
        return modifier.d(new ModifierElement("za3.h"));
    }
}
