/*
 * Two composable entry points share this class, selected by kind: j re-enters
 * UiUtils.showLicenseDetails for kind 19, invoke lays out the About section for kind 24, and each
 * throws for any other kind. The untyped first and second fields are cast according to the kind,
 * so the constructor's argument order has to match the kind a caller picks.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.zalmedor.greennet.R;

import kotlin.Unit;

/**
 * Restart blocks (R8 merged them into j82); kind 19 composes UiUtils.showLicenseDetails again (forced, changed|1).
 * Kind 24 is the settings screen's About section (a column content): the about text, the app's version and the
 * privacy policy (GDPR) link.
 */
public final class j82 implements f71, g71 {
    /**
     * For kind 19 first is the License and second the r61 callback; for kind 24 they are the
     * Context and the bh2 palette.
     */
    private final Object first;
    private final Object second;
    private final int changed;
    private final byte kind;

    public j82(Object first, Object second, int changed, byte kind) {
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * changed becomes 0 here; kind 24 never reads changed.
     */
    public j82(Object first, Object second, byte kind) {
        this(first, second, 0, kind);
    }

    @Override
    public Object j(Object composer, Object flags) {
        if (kind != 19) {
            throw new IllegalStateException("j82 kind " + kind);
        }
        // The flags argument is ignored; the stored changed gains bit 0, e.g. 2 becomes 3.
        UiUtils.INSTANCE.showLicenseDetails((License) first, (r61) second, (y71) composer, changed | 1);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        if (kind != 24) {
            throw new IllegalStateException("j82 kind " + kind);
        }
        Context context = (Context) first;
        bh2 colors = (bh2) second;
        y71 composer = (y71) composerArg;
        int flags = (Integer) changedArg;
        if (composer.P(flags & 1, (flags & 17) != 16)) {
            String version;
            try {
                version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package entry leaves the version empty instead of failing the
                // composition.
                version = "";
            }
            ro3.b(j88.B(R.string.about_us_text, composer), cg0.Y(s32.a, 4.0f, 0.0f, 0.0f, 6.0f, 10), 0L, 0L, null, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 48, 0, 262142);
            ro3.b(context.getString(R.string.app_version, version), cg0.Y(s32.a, 4.0f, 0.0f, 0.0f, 8.0f, 10), colors.k, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262136);
            ComponentsUi.drawCard(j88.B(R.string.dashboard_menu_privacy_policy, composer),
                    new SettingsAction(context, context.getString(R.string.privacy_policy_url), null, (byte) 3), s32.a, false, true,
                    true, composer, 0, 0);
        } else {
            composer.S();
        }
        return Unit.INSTANCE;
    }
}
