// Stand-in for vpn.sdk.core.NotificationProvider of the VPN core SDK (not served). The app supplies it; the
// manager asks it for the status notification.
package vpn.sdk.core;

import android.app.Notification;

import de.blinkt.openvpn.core.VpnStatus;

public interface NotificationProvider {
    Notification createNotification(String ticker, String channelName, boolean visibleTime, long when,
                                    VpnStatus.ConnectionStatus status);
}
