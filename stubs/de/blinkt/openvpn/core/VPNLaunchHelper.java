// Stand-in for de.blinkt.openvpn.core.VPNLaunchHelper of ics-openvpn (OpenVPN for Android), which no registry
// serves. The real one starts OpenVPNService, which runs the OpenVPN process; here the engine of the
// OpenVPNService stand-in runs in this process, so it is started directly.
package de.blinkt.openvpn.core;

import android.content.Context;

import de.blinkt.openvpn.VpnProfile;

public class VPNLaunchHelper {

    public static void startOpenVpn(VpnProfile startprofile, Context context) {
        ProfileManager.setConnectedVpnProfile(context, startprofile);
        OpenVPNService.startProcess(startprofile);
    }
}
