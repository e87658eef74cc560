package unnamed;

import com.zalmedor.greennet.R;

/**
 * The appearance section of the settings screen: one row per ThemeMode (the chosen one selected; a tap hands the mode
 * to the theme callback, which stores and applies it) and the change-language row (a tap gives the language callback
 * true: show the language list).
 */
public final class y83 implements g71 {
    private final r61 onThemeSelected;
    private final ThemeMode selected;
    private final r61 onLanguageClick;
    private final bh2 colors;

    public y83(r61 onThemeSelected, ThemeMode selected, r61 onLanguageClick, bh2 colors) {
        this.onThemeSelected = onThemeSelected;
        this.selected = selected;
        this.onLanguageClick = onLanguageClick;
        this.colors = colors;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        y71 composer = (y71) composerArg;
        int changed = (Integer) changedArg;
        if (composer.P(changed & 1, (changed & 17) != 16)) {
            ro3.b(j88.B(R.string.theme, composer), cg0.Y(s32.a, 4.0f, 0.0f, 0.0f, 6.0f, 10), colors.k, 0L, null, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 48, 0, 262136);
            for (ThemeMode mode : ThemeMode.ENTRIES) {
                int label = mode == ThemeMode.LIGHT ? R.string.theme_light : mode == ThemeMode.DARK ? R.string.theme_dark : R.string.theme_system;
                boolean chosen = mode == selected;
                ComponentsUi.drawCard(j88.B(label, composer), new SettingsAction(onThemeSelected, mode, null, (byte) 0),
                        cg0.Y(s32.a, 0.0f, 0.0f, 0.0f, 8.0f, 7).d(new ModifierElement("selected", chosen)), chosen, true, true, composer, 0, 0);
            }
            ComponentsUi.drawCard(j88.B(R.string.change_language, composer), new SettingsAction(onLanguageClick, null, null, (byte) 1),
                    s32.a, false, true, true, composer, 0, 0);
        } else {
            composer.S();
        }
        return hv3.a;
    }
}
