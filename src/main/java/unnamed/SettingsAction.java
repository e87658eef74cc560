package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The clicks of the settings rows: kind 0 picks a theme (hands the ThemeMode to the appearance callback), kind 1 asks
 * for the language list (the language callback gets true), kind 2 flips a connection toggle (a free user gets the
 * premium click instead and the toggle stays), kind 3 opens a link, kind 4 restores purchases (BillingManager's
 * syncEntitlement in the given scope).
 */
public final class SettingsAction implements p61 {
    private final Object first;
    private final Object second;
    private final Object third;
    private final byte kind;

    public SettingsAction(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object a() {
        switch (kind) {
            case 0:
                ((r61) first).e(second);
                break;
            case 1:
                ((r61) first).e(Boolean.TRUE);
                break;
            case 2:
                j72 state = (j72) third;
                if (!(Boolean) ((j72) first).getValue()) {
                    ((p61) second).a();
                } else {
                    state.setValue(!(Boolean) state.getValue());
                }
                break;
            case 3:
                Context context = (Context) first;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) second));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                    // Nothing on the device opens the link.
                }
                break;
            case 4:
                BillingManager billing = ((VpnController) second).billingState;
                BuildersKt.launch((CoroutineScope) first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> billing.syncEntitlement(continuation));
                break;
            default:
                throw new IllegalStateException("SettingsAction kind " + kind);
        }
        return hv3.a;
    }
}
