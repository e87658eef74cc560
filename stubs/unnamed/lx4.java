// Stands in for the merged Compose helper called as lx4: m = a one-argument modifier of unknown meaning (on the globe
// canvas), kept under its obfuscated name; c = CompositionLocalProvider(value, content); x = the index of the
// paragraph (ch2) holding a line (MultiParagraph's findParagraphByLineIndex); b = BackHandler(enabled, onBack): no back
// dispatcher is reached from here, so the callback is not registered.
package unnamed;

public final class lx4 {
    private lx4() {
    }

    public static v32 m(v32 modifier) {
        return modifier.d(new ModifierElement("lx4.m"));
    }

    public static void c(ProvidedValue value, f71 content, y71 composer, int changed) {
        composer.X(-1350970552);
        composer.startProviders(value.local, value.value);
        content.j(composer, (changed >> 3) & 0xe);
        composer.endProviders();
        composer.q(false);
    }

    public static int x(int lineIndex, java.util.List<?> paragraphs) {
        int found = 0;
        for (int i = 0; i < paragraphs.size(); i++) {
            if (((ch2) paragraphs.get(i)).d <= lineIndex) {
                found = i;
            }
        }
        return found;
    }

    public static void b(boolean enabled, p61 onBack, y71 composer, int changed) {
        composer.X(-361453782);
        composer.q(false);
    }
}
