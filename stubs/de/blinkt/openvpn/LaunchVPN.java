// Stand-in for de.blinkt.openvpn.LaunchVPN of ics-openvpn (OpenVPN for Android), which no registry serves: the
// activity that starts a stored profile (action MAIN, extra EXTRA_KEY = its UUID). It asks for the VPN permission
// (VpnService.prepare) when it is not yet granted, then starts the profile and finishes; a refused permission is
// reported as LEVEL_PERM_DENIED.
package de.blinkt.openvpn;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;

import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VPNLaunchHelper;
import de.blinkt.openvpn.core.VpnStatus;

public class LaunchVPN extends Activity {
    public static final String EXTRA_KEY = "de.blinkt.openvpn.shortcutProfileUUID";
    private static final int START_VPN_PROFILE = 70;

    private VpnProfile mSelectedProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (Intent.ACTION_MAIN.equals(intent.getAction())) {
            mSelectedProfile = ProfileManager.get(this, intent.getStringExtra(EXTRA_KEY));
            if (mSelectedProfile == null) {
                VpnStatus.updateStateString("NOPROCESS", "No profile found", 0,
                        VpnStatus.ConnectionStatus.LEVEL_NOTCONNECTED, null);
                finish();
                return;
            }
            launchVPN();
        }
    }

    private void launchVPN() {
        Intent prepare = VpnService.prepare(this);
        if (prepare != null) {
            startActivityForResult(prepare, START_VPN_PROFILE);
        } else {
            onActivityResult(START_VPN_PROFILE, Activity.RESULT_OK, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == START_VPN_PROFILE) {
            if (resultCode == Activity.RESULT_OK) {
                VPNLaunchHelper.startOpenVpn(mSelectedProfile, getBaseContext());
            } else {
                VpnStatus.updateStateString("USER_VPN_PERMISSION_CANCELLED", "", 0,
                        VpnStatus.ConnectionStatus.LEVEL_PERM_DENIED, null);
            }
            finish();
        }
    }
}
