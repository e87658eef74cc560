package unnamed;

import android.content.Context;

import com.zalmedor.greennet.R;

/**
 * The support section of the settings screen: Contact support opens the support link (enabled while the link is set
 * and support is enabled) and Rate us opens the app's store page.
 */
public final class a93 implements g71 {
    private final Context context;
    private final bh2 colors;
    private final j72 supportLink;
    private final j72 supportEnabled;

    public a93(Context context, bh2 colors, j72 supportLink, j72 supportEnabled) {
        this.context = context;
        this.colors = colors;
        this.supportLink = supportLink;
        this.supportEnabled = supportEnabled;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        y71 composer = (y71) composerArg;
        int changed = (Integer) changedArg;
        if (composer.P(changed & 1, (changed & 17) != 16)) {
            String link = (String) supportLink.getValue();
            boolean enabled = link != null && !link.isEmpty() && (Boolean) supportEnabled.getValue();
            ComponentsUi.drawCard(j88.B(R.string.contact_support, composer), new SettingsAction(context, link, null, (byte) 3),
                    cg0.Y(s32.a, 0.0f, 0.0f, 0.0f, 8.0f, 7), false, enabled, true, composer, 0, 0);
            ComponentsUi.drawCard(j88.B(R.string.dashboard_menu_rate, composer),
                    new SettingsAction(context, "market://details?id=" + context.getPackageName(), null, (byte) 3), s32.a, false, true,
                    true, composer, 0, 0);
        } else {
            composer.S();
        }
        return hv3.a;
    }
}
