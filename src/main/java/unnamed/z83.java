package unnamed;

import android.content.Context;

import com.zalmedor.greennet.R;

import kotlinx.coroutines.CoroutineScope;

/**
 * Two sections of the settings screen. Connection (first constructor): four premium toggles (auto-connect, data
 * saver, kill switch, custom MTU), each a row marked checked or not; a free user sees that they are for premium users
 * and a tap opens the premium offer instead of flipping the toggle. Account (second constructor): the licence when
 * there is one, then Manage subscription for a premium user or Restore purchases for a free one.
 */
public final class z83 implements g71 {
    private final Object[] values;
    private final byte kind;

    public z83(j72 premium, p61 premiumClick, j72 autoConnect, j72 dataSaver, j72 killSwitch, j72 customMtu) {
        this.values = new Object[]{premium, premiumClick, autoConnect, dataSaver, killSwitch, customMtu};
        this.kind = 0;
    }

    public z83(bh2 colors, p61 premiumClick, CoroutineScope scope, VpnController controller, j72 premium, j72 license) {
        this.values = new Object[]{colors, premiumClick, scope, controller, premium, license};
        this.kind = 1;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        y71 composer = (y71) composerArg;
        int changed = (Integer) changedArg;
        if (composer.P(changed & 1, (changed & 17) != 16)) {
            if (kind == 0) {
                connection(composer);
            } else {
                account(composer);
            }
        } else {
            composer.S();
        }
        return hv3.a;
    }

    private void connection(y71 composer) {
        j72 premium = (j72) values[0];
        p61 premiumClick = (p61) values[1];
        boolean isPremium = (Boolean) premium.getValue();
        if (!isPremium) {
            ro3.b(j88.B(R.string.premium_only, composer), cg0.Y(s32.a, 4.0f, 0.0f, 0.0f, 6.0f, 10), -4294967296L, 0L, null, null,
                    0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262136);
        }
        int[] labels = {R.string.auto_connect, R.string.data_saver, R.string.kill_switch, R.string.custom_mtu};
        for (int i = 0; i < labels.length; i++) {
            j72 toggle = (j72) values[i + 2];
            boolean checked = (Boolean) toggle.getValue();
            ComponentsUi.drawCard(j88.B(labels[i], composer), new SettingsAction(premium, premiumClick, toggle, (byte) 2),
                    cg0.Y(s32.a, 0.0f, 0.0f, 0.0f, 8.0f, 7).d(new ModifierElement("checked", checked, isPremium ? "" : "locked")),
                    false, true, true, composer, 0, 0);
        }
    }

    private void account(y71 composer) {
        bh2 colors = (bh2) values[0];
        boolean isPremium = (Boolean) ((j72) values[4]).getValue();
        Object license = ((j72) values[5]).getValue();
        if (license instanceof License) {
            ro3.b(j88.B(R.string.license_active, composer), null, colors.k, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 131070);
            ro3.b(((License) license).getKey(), cg0.Y(s32.a, 0.0f, 2.0f, 0.0f, 8.0f, 5), 0L, 0L, s41.x, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 1572912, 0, 262136);
        }
        if (isPremium) {
            ComponentsUi.drawCard(j88.B(R.string.manage_subscription, composer), new ContextActions((Context) composer.k(ib.b), (byte) 5),
                    s32.a, false, true, true, composer, 0, 0);
        } else {
            ComponentsUi.drawCard(j88.B(R.string.restore_purchases, composer), new SettingsAction(values[2], values[3], null, (byte) 4),
                    s32.a, false, true, true, composer, 0, 0);
        }
    }
}
