// Stands in for ExoPlayer's Util.DEVICE_DEBUG_INFO (device, model, manufacturer, SDK level).
package unnamed;

import android.os.Build;

public final class DeviceInfo {
    public static final String summary = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private DeviceInfo() {
    }
}
