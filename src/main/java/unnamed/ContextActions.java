package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Actions on a Context (R8 merged them under one class); kind 5 opens Google Play's subscription page for this app. */
public final class ContextActions implements p61 {
    public final Context context;
    public final byte kind;

    public ContextActions(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind != 5) {
            throw new IllegalStateException("ContextActions kind " + kind);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions?package=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // No store or browser on the device: nothing to open.
        }
        return hv3.a;
    }
}
