// Stands in for the app theme value read from ThemeLocals.theme: its typography (card, bar and hero titles), taken
// from the Material 3 baseline styles of uz1 (titleMedium, titleLarge, titleLarge).
package unnamed;

public final class ThemeValues {
    public final Typography typography = new Typography(new uz1.Typography());

    public static final class Typography {
        public final TextLook cardTitle;
        public final TextLook barTitle;
        public final TextLook heroTitle;
        public final TextLook labelStyle;

        Typography(uz1.Typography base) {
            this.cardTitle = base.h;
            this.barTitle = base.g;
            this.heroTitle = base.g;
            this.labelStyle = base.n;
        }
    }
}
