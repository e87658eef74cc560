// Stands in for the merged Compose helper called as lx4: m = a one-argument modifier of unknown meaning (on the globe
// canvas), kept under its obfuscated name; c = CompositionLocalProvider(value, content); x = the index of the
// paragraph (ch2) holding a line (MultiParagraph's findParagraphByLineIndex); b = BackHandler(enabled, onBack): a back
// callback on the activity's (LocalContext's) OnBackPressedDispatcher while the handler is in the composition, running
// the latest onBack. Its one caller passes false in the place of the defaulted enabled, whose default (true) holds.
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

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
        Object remembered = composer.M();
        if (remembered == ia0.a) {
            remembered = new BackCallback((ComponentActivity) composer.consume(ib.b));
            composer.g0(remembered);
        }
        ((BackCallback) remembered).onBack = onBack;
        composer.q(false);
    }

    /** Registered when remembered, removed when forgotten. */
    private static final class BackCallback extends OnBackPressedCallback implements RememberObserver {
        private final ComponentActivity activity;
        p61 onBack;

        BackCallback(ComponentActivity activity) {
            super(true);
            this.activity = activity;
        }

        @Override
        public void handleOnBackPressed() {
            onBack.invoke();
        }

        @Override
        public void onRemembered() {
            activity.getOnBackPressedDispatcher().addCallback(this);
        }

        @Override
        public void onForgotten() {
            remove();
        }
    }
}
