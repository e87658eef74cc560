/*
 * Puts a clip onto the clipboard obtained from the holder, or empties the clipboard when given
 * null.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;

public final class ClipboardWriter implements o50 {
    public final vy1 clipboardProvider;

    public ClipboardWriter(vy1 clipboardManagerHolder) {
        this.clipboardProvider = clipboardManagerHolder;
    }

    public final void a(n50 clipData) {
        vy1 clipboardManagerHolder = this.clipboardProvider;
        if (clipData == null) {
            // clearPrimaryClip exists from API 28; older releases get an empty plain-text clip
            // instead.
            if (Build.VERSION.SDK_INT >= 28) {
                clipboardManagerHolder.G().clearPrimaryClip();
                return;
            } else {
                clipboardManagerHolder.G().setPrimaryClip(ClipData.newPlainText("", ""));
                return;
            }
        }
        clipboardManagerHolder.G().setPrimaryClip(clipData.a);
    }
}
