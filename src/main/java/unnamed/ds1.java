// The licence form's "get a licence" action (ds1, an app lambda): shows its message (where to get a
// code) as a toast.
package unnamed;

import android.content.Context;
import android.widget.Toast;

public final class ds1 implements p61 {
    private final Context context;
    private final String message;
    private final byte kind;

    public ds1(Context context, String message, byte kind) {
        this.context = context;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind != 0) {
            throw new IllegalStateException("ds1 kind " + kind);
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        return hv3.a;
    }
}
