package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

/** The click of AppHelpers.ServerCard, the promo banner (kind 10): opens the banner's url in a viewer. */
public final class ServerCardAction implements p61 {
    private final BannerInfo banner;
    private final VpnController controller;
    private final Context context;
    private final byte kind;

    public ServerCardAction(BannerInfo banner, VpnController controller, Context context, byte kind) {
        this.banner = banner;
        this.controller = controller;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind != 10) {
            throw new IllegalStateException("ServerCardAction kind " + kind);
        }
        String url = banner.url;
        if (url == null || url.isEmpty()) {
            return Unit.INSTANCE;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // No app to view the url: the click does nothing.
        }
        return Unit.INSTANCE;
    }
}
