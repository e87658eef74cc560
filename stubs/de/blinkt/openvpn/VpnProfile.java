// Stand-in for de.blinkt.openvpn.VpnProfile of ics-openvpn (OpenVPN for Android), which no registry serves: one
// imported OpenVPN profile, its name, credentials and the config text it was parsed from.
package de.blinkt.openvpn;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.UUID;

public class VpnProfile implements Serializable {
    public String mName;
    public String mUsername = "";
    public String mPassword = "";
    public boolean mAllowedAppsVpnAreDisallowed = true;
    /** The "remote" of the config (host and port), as the engine stand-in reports it. */
    public String mServerName = "openvpn.example.com";
    public String mServerPort = "1194";
    private final UUID mUuid;

    public VpnProfile(String name) {
        mUuid = UUID.randomUUID();
        mName = name;
    }

    public UUID getUUID() {
        return mUuid;
    }

    public String getName() {
        if (TextUtils.isEmpty(mName)) {
            return "No profile name";
        }
        return mName;
    }
}
