/*
 * Click listener that builds one menu item from the host's context and title. On each click it
 * passes that item to the host's window callback as selected on panel 0, but only while the host
 * is opened.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

public final class OverflowClickListener implements View.OnClickListener {
    public final OverflowHost host;
    public final q4 menuItem;

    public OverflowClickListener(OverflowHost host) {
        this.host = host;
        Context ctx = host.anchor.getContext();
        CharSequence title = host.title;
        // The item is built once here, so every click reuses the same item.
        q4 item = new q4();
        item.e = 4096;
        item.g = 4096;
        item.l = null;
        item.m = null;
        item.n = false;
        item.o = false;
        item.p = 16;
        item.i = ctx;
        item.a = title;
        this.menuItem = item;
    }

    @Override
    public final void onClick(View view) {
        OverflowHost overflowHost = this.host;
        Window.Callback callback = overflowHost.windowCallback;
        // Clicks are ignored when no callback is set or the host is not opened.
        if (callback != null && overflowHost.opened) {
            callback.onMenuItemSelected(0, this.menuItem);
        }
    }
}
