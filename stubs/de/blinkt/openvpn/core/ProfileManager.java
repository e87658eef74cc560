// Stand-in for de.blinkt.openvpn.core.ProfileManager of ics-openvpn (OpenVPN for Android), which no registry
// serves: the process-wide list of imported profiles, by UUID. The list's UUIDs are kept in the preferences file
// "VPNList" as the real one keeps them; the profiles themselves live in memory only.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.SharedPreferences;

import de.blinkt.openvpn.VpnProfile;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

public class ProfileManager {
    private static final String PREFS_NAME = "VPNList";
    private static final String LAST_CONNECTED_PROFILE = "lastConnectedProfile";
    private static ProfileManager instance;

    private final HashMap<String, VpnProfile> profiles = new HashMap<>();

    private ProfileManager() {
    }

    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }

    /** The profile with this UUID, or null. */
    public static VpnProfile get(Context context, String profileUUID) {
        return getInstance(context).profiles.get(profileUUID);
    }

    public static void setConnectedVpnProfile(Context c, VpnProfile connectedProfile) {
        c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(LAST_CONNECTED_PROFILE, connectedProfile.getUUID().toString()).apply();
    }

    public static void setConntectedVpnProfileDisconnected(Context c) {
        c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(LAST_CONNECTED_PROFILE, null).apply();
    }

    public Collection<VpnProfile> getProfiles() {
        return profiles.values();
    }

    public VpnProfile getProfileByName(String name) {
        for (VpnProfile vpnp : profiles.values()) {
            if (vpnp.getName().equals(name)) {
                return vpnp;
            }
        }
        return null;
    }

    public synchronized void addProfile(VpnProfile profile) {
        profiles.put(profile.getUUID().toString(), profile);
    }

    public void saveProfileList(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putStringSet("vpnlist", new HashSet<>(profiles.keySet())).apply();
    }

    /** The real one writes the profile to a file; the stand-in keeps its profiles in memory. */
    public void saveProfile(Context context, VpnProfile profile) {
        profiles.put(profile.getUUID().toString(), profile);
    }

    public synchronized void removeProfile(Context context, VpnProfile profile) {
        profiles.remove(profile.getUUID().toString());
        saveProfileList(context);
    }
}
