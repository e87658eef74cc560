// Stands in for a GMS measurement component with its log channels (i57): B = the warning channel, y = the error channel.
package unnamed;

import android.util.Log;

public final class i57 {
    public final y37 B = new y37(Log.WARN);
    public final y37 y = new y37(Log.ERROR);
}
