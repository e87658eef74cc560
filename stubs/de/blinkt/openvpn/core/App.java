// Stand-in for de.blinkt.openvpn.core.App of the ics-openvpn (OpenVPN for Android) variant the app was built with,
// which no registry serves. Only the member the callers read: the device id that error reports carry.
package de.blinkt.openvpn.core;

import android.app.Application;

public class App extends Application {
    public static String device_id;
}
