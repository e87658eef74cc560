/*
 * Reads the exit IP from one MutableValue and puts it on the system clipboard as plain text,
 * labelled with the exit_ip string. It then sets the other MutableValue to true so the row can
 * show that it was copied.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.zalmedor.greennet.R;

import kotlin.Unit;

/** The exit-IP row of AppHelpers.SpeedStats (kind 0): copies the known exit IP to the clipboard and marks it copied. */
public final class CopyIpAction implements p61 {
    private final Context context;
    private final MutableValue exitIp;
    private final MutableValue copied;
    private final byte kind;

    public CopyIpAction(Context context, MutableValue exitIp, MutableValue copied, byte kind) {
        this.context = context;
        this.exitIp = exitIp;
        this.copied = copied;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind != 0) {
            throw new IllegalStateException("CopyIpAction kind " + kind);
        }
        String ip = (String) exitIp.getValue();
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        // With no IP known yet, or no clipboard service, nothing is copied and the copied flag
        // stays as it was.
        if (ip == null || clipboard == null) {
            return Unit.INSTANCE;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.exit_ip), ip));
        // Set only after setPrimaryClip returns, so the flag turns true only once a copy was made.
        copied.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
