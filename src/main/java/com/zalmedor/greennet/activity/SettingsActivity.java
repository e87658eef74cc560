/*
 * Lets the user pick a tunnel port and, for V2Ray, toggle the chooser option, writing every pick
 * straight into UserPrefs. The state is restored into the radio buttons before any listener is
 * attached, so restoring never triggers the handlers. Each protocol listener unchecks the other
 * buttons and, while AppState.vpnConnected is set, compares the previously stored port with the
 * new one to stop the OpenVPN or Xray service that no longer fits. Only then is the new port
 * stored, and updateV2rayOptions refreshes the V2Ray section from the prefs just written.
 */
package com.zalmedor.greennet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.zalmedor.greennet.R;
import com.zalmedor.greennet.helpers.AppState;
import com.zalmedor.greennet.helpers.AppUtils;
import com.zalmedor.greennet.helpers.EventLogger;
import com.zalmedor.greennet.helpers.UserPrefs;
import com.zalmedor.greennet.helpers.WindowInsetsHelper;
import com.wireguard.android.Application;

import de.blinkt.openvpn.core.OpenVPNService;

import java.util.HashMap;
import java.util.Map;

import models.GroupItem;
import xray.XrayManager;

/**
 * Settings screen for picking the tunnel protocol (automatic, OpenVPN UDP/TCP, V2Ray, WireGuard)
 * and the V2Ray chooser option. Every choice is written straight to UserPrefs; there is
 * no separate save step.
 */
public class SettingsActivity extends AppCompatActivity {

    LinearLayout reconnectLayout;
    TextView reconnectHint;
    RadioButton autoModeButton;
    RadioButton udpButton;
    RadioButton tcpButton;
    RadioButton wireguardButton;
    RadioButton v2rayButton;
    ImageView backButton;
    AppCompatImageView protocolIcon;
    LinearLayout speedLayout;
    LinearLayout v2rayLayout;
    TextView v2rayLabel;
    SeekBar speedSeekBar;
    AppCompatImageView speedIcon;
    View speedDivider;
    CheckBox reconnectCheckBox;
    /**
     * Slider positions 0 to 2 map to a label and a number; position 1, for example, gives "normal"
     * and 10.
     */
    Map<Integer, String> speedLabels;
    Map<Integer, Integer> speedValues;

    /**
     * Bound to the back button's click. The fade transition is overridden right after finish so
     * closing animates the same way as the system back path in onBackPressed.
     */
    private void closeSettings(View view) {

        finish();
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    private void showDisconnectWarning() {

        Toast.makeText(getApplicationContext(), "Your current VPN Connection will be disconnected.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Rebuilds the V2Ray section purely from UserPrefs, so it is safe to call repeatedly; every
     * protocol listener and onCreate calls it after changing state.
     */
    private void updateV2rayOptions() {
        String protocol = UserPrefs.getGhostPort(getApplicationContext());
        boolean entiEnabled = UserPrefs.isEnti(getApplicationContext());
        boolean canSetSmartConnection = UserPrefs.isCanSetSmartConnection(getApplicationContext());

        // All three conditions must hold for the section to show; with enti off, a non-V2Ray port,
        // or smart connection not allowed, the label, chooser and reconnect rows are all hidden
        // and the checkbox is left untouched.
        if (!entiEnabled || !protocol.equals("ghost_v2ray") || !canSetSmartConnection) {
            v2rayLabel.setVisibility(View.GONE);
            v2rayLayout.setVisibility(View.GONE);
            reconnectLayout.setVisibility(View.GONE);
            return;
        }

        v2rayLabel.setVisibility(View.VISIBLE);
        v2rayLayout.setVisibility(View.VISIBLE);
        // setChecked runs before the new listener is attached, so the first call does not write
        // the stored value back; on later calls the previous listener receives it and rewrites the
        // same value.
        reconnectCheckBox.setChecked(UserPrefs.isUseXrayChooser(getApplicationContext()));
        reconnectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                UserPrefs.setUseXrayChooser(getApplicationContext(), isChecked);
                // Unchecking only hides the reconnect row and hint; checking again does not reveal
                // them here.
                if (!isChecked) {
                    reconnectLayout.setVisibility(View.GONE);
                    reconnectHint.setVisibility(View.GONE);
                }
            }
        });

        // This method only ever hides reconnectLayout, never makes it visible.
        if (!UserPrefs.isUseXrayChooser(getApplicationContext())) {
            reconnectLayout.setVisibility(View.GONE);
        }
    }

    private void bindViews() {
        autoModeButton = findViewById(R.id.auto_mode_button);
        udpButton = findViewById(R.id.udp_mode_button);
        tcpButton = findViewById(R.id.tcp_mode_button);
        wireguardButton = findViewById(R.id.wire_guard_button);
        v2rayButton = findViewById(R.id.v2ray_button);
        speedLayout = findViewById(R.id.speed_layout);
        speedDivider = findViewById(R.id.speed_divider);
        speedIcon = findViewById(R.id.speed_icon);
        backButton = findViewById(R.id.settings_button_close);
        protocolIcon = findViewById(R.id.settings_icon_protocol);
        reconnectCheckBox = findViewById(R.id.settings_check_reconnect);
        speedSeekBar = findViewById(R.id.settings_slider_speed);
        reconnectHint = findViewById(R.id.settings_hint_reconnect);
        v2rayLabel = findViewById(R.id.settings_label_v2ray);
        v2rayLayout = findViewById(R.id.settings_layout_v2ray);
        reconnectLayout = findViewById(R.id.settings_layout_reconnect);
    }

    /**
     * Uses the same fade pair as closeSettings so both exits look alike.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        WindowInsetsHelper.applyWindowInsets(findViewById(R.id.settings_activity_layout), getWindow());
        bindViews();

        // Automatic mode wins over the stored port: when it is on, only the auto button is checked
        // whatever port is saved.
        boolean protocolAutomatic = UserPrefs.isProtocolAutomatic(getApplicationContext());

        if (protocolAutomatic) {
            autoModeButton.setChecked(true);
            udpButton.setChecked(false);
            tcpButton.setChecked(false);
            wireguardButton.setChecked(false);
        } else {
            // A stored value matching none of the four strings changes no button, leaving the
            // layout's own checked states.
            String protocol = UserPrefs.getGhostPort(getApplicationContext());

            if (protocol.equals("ghost_oudp")) {
                autoModeButton.setChecked(false);
                udpButton.setChecked(true);
                tcpButton.setChecked(false);
                v2rayButton.setChecked(false);
                wireguardButton.setChecked(false);
            }

            if (protocol.equals("ghost_otcp")) {
                autoModeButton.setChecked(false);
                udpButton.setChecked(false);
                tcpButton.setChecked(true);
                v2rayButton.setChecked(false);
                wireguardButton.setChecked(false);
            }

            if (protocol.equals("ghost_v2ray")) {
                autoModeButton.setChecked(false);
                udpButton.setChecked(false);
                tcpButton.setChecked(false);
                v2rayButton.setChecked(true);
                wireguardButton.setChecked(false);
            }

            if (protocol.equals("ghost_wire")) {
                autoModeButton.setChecked(false);
                udpButton.setChecked(false);
                tcpButton.setChecked(false);
                v2rayButton.setChecked(false);
                wireguardButton.setChecked(true);
            }
        }

        backButton.setOnClickListener(this::closeSettings);
        // Every setChecked(false) here reaches the other buttons' listeners, which ignore
        // unchecked events; setChecked(true) on itself does not fire again because CompoundButton
        // only notifies on a change.
        autoModeButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    UserPrefs.setProtocolAutomatic(getApplicationContext(), true);
                    autoModeButton.setChecked(true);
                    udpButton.setChecked(false);
                    tcpButton.setChecked(false);
                    v2rayButton.setChecked(false);
                    wireguardButton.setChecked(false);

                    // The port to switch to comes from the automatic preference, not from a
                    // button.
                    String protocol = UserPrefs.getGhostPortAuto(getApplicationContext());

                    // getGhostPort still returns the previous port here because it is overwritten
                    // only afterwards, so these tests compare old against new. For example, going
                    // from V2Ray to an automatic OpenVPN port stops Xray, while going from an
                    // OpenVPN-type port to automatic V2Ray stops OpenVPN and shows the warning.
                    if (AppState.vpnConnected) {
                        if (UserPrefs.getGhostPort(getApplicationContext()).equals("ghost_v2ray")) {
                            if (protocol.equals("ghost_oudp") || protocol.equals("ghost_otcp")) {
                                XrayManager.INSTANCE.stopService(getApplicationContext());
                            }
                        }
                        if (!UserPrefs.getGhostPort(getApplicationContext()).equals("ghost_v2ray")) {
                            if (protocol.equals("ghost_v2ray")) {
                                Intent stopVPN = new Intent(Application.get().getApplicationContext(), OpenVPNService.class);
                                Application.get().stopService(stopVPN);
                                showDisconnectWarning();
                            }
                        }
                    }

                    // Switching protocol also resets the current group to the default group,
                    // serialized as JSON.
                    UserPrefs.setGhostPort(getApplicationContext(), protocol);
                    UserPrefs.setCurrentGroup(getApplicationContext(), AppUtils.toJson(GroupItem.defaultGroup(getApplicationContext())));
                    EventLogger.logProtocolChanged(getApplicationContext(), "Automatic");
                }

                // Runs on unchecked events too. Picking any other button unchecks auto first, so
                // this fires once with the old port before that listener stores the new one and
                // calls it again.
                updateV2rayOptions();
            }
        });
        // Selects OpenVPN over UDP.
        udpButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    UserPrefs.setProtocolAutomatic(getApplicationContext(), false);
                    autoModeButton.setChecked(false);
                    udpButton.setChecked(true);
                    tcpButton.setChecked(false);
                    v2rayButton.setChecked(false);
                    wireguardButton.setChecked(false);

                    // Again checked before the new port is written: leaving V2Ray stops Xray, and
                    // leaving TCP stops the OpenVPN service so it can reconnect over UDP. Coming
                    // from UDP itself stops nothing.
                    if (AppState.vpnConnected) {
                        if (UserPrefs.getGhostPort(getApplicationContext()).equals("ghost_v2ray")) {
                            XrayManager.INSTANCE.stopService(getApplicationContext());
                        }

                        if (UserPrefs.getGhostPort(getApplicationContext()).equals("ghost_otcp")) {
                            Intent stopVPN = new Intent(Application.get().getApplicationContext(), OpenVPNService.class);
                            Application.get().stopService(stopVPN);
                            showDisconnectWarning();
                        }
                    }

                    // Stores the port, resets the group to the default and logs the change, in
                    // that order, as the other OpenVPN and V2Ray listeners do.
                    UserPrefs.setGhostPort(getApplicationContext(), "ghost_oudp");
                    UserPrefs.setCurrentGroup(getApplicationContext(), AppUtils.toJson(GroupItem.defaultGroup(getApplicationContext())));
                    EventLogger.logProtocolChanged(getApplicationContext(), "OpenVPN_UDP");
                    updateV2rayOptions();
                }
            }
        });
        // Selects OpenVPN over TCP; mirrors the UDP listener with the two OpenVPN ports swapped.
        tcpButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    UserPrefs.setProtocolAutomatic(getApplicationContext(), false);
                    autoModeButton.setChecked(false);
                    udpButton.setChecked(false);
                    tcpButton.setChecked(true);
                    v2rayButton.setChecked(false);
                    wireguardButton.setChecked(false);

                    if (AppState.vpnConnected) {
                        if (UserPrefs.getGhostPort(getApplicationContext()).equals("ghost_v2ray")) {
                            XrayManager.INSTANCE.stopService(getApplicationContext());
                        }

                        if (UserPrefs.getGhostPort(getApplicationContext()).equals("ghost_oudp")) {
                            Intent stopVPN = new Intent(Application.get().getApplicationContext(), OpenVPNService.class);
                            Application.get().stopService(stopVPN);
                            showDisconnectWarning();
                        }
                    }

                    UserPrefs.setGhostPort(getApplicationContext(), "ghost_otcp");
                    UserPrefs.setCurrentGroup(getApplicationContext(), AppUtils.toJson(GroupItem.defaultGroup(getApplicationContext())));
                    EventLogger.logProtocolChanged(getApplicationContext(), "OpenVPN_TCP");
                    updateV2rayOptions();
                }
            }
        });
        // Selects V2Ray. Leaving either OpenVPN port stops that service; Xray is not started here.
        v2rayButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    UserPrefs.setProtocolAutomatic(getApplicationContext(), false);
                    autoModeButton.setChecked(false);
                    udpButton.setChecked(false);
                    tcpButton.setChecked(false);
                    v2rayButton.setChecked(true);
                    wireguardButton.setChecked(false);

                    if (AppState.vpnConnected) {
                        if (UserPrefs.getGhostPort(getApplicationContext()).equals("ghost_oudp") || UserPrefs.getGhostPort(getApplicationContext()).equals("ghost_otcp")) {
                            Intent stopVPN = new Intent(Application.get().getApplicationContext(), OpenVPNService.class);
                            Application.get().stopService(stopVPN);
                            showDisconnectWarning();
                        }
                    }

                    UserPrefs.setGhostPort(getApplicationContext(), "ghost_v2ray");
                    UserPrefs.setCurrentGroup(getApplicationContext(), AppUtils.toJson(GroupItem.defaultGroup(getApplicationContext())));
                    EventLogger.logProtocolChanged(getApplicationContext(), "V2R");
                    updateV2rayOptions();
                }
            }
        });
        // Selects WireGuard. Unlike the other listeners it stops no service, keeps the current
        // group and logs no event.
        wireguardButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    UserPrefs.setProtocolAutomatic(getApplicationContext(), false);
                    autoModeButton.setChecked(false);
                    udpButton.setChecked(false);
                    tcpButton.setChecked(false);
                    v2rayButton.setChecked(false);
                    wireguardButton.setChecked(true);

                    if (AppState.vpnConnected) {
                        // The warning is decided by AppUtils.isWireguardSelected rather than by
                        // comparing the stored port.
                        if (!AppUtils.isWireguardSelected(getApplicationContext())) {
                            showDisconnectWarning();
                        }
                    }

                    UserPrefs.setGhostPort(getApplicationContext(), "ghost_wire");
                    updateV2rayOptions();
                }
            }
        });

        // The speed row and divider are hidden and the slider gets no listener in this activity,
        // so the two maps below only hold the value table.
        speedLayout.setVisibility(View.GONE);
        speedDivider.setVisibility(View.GONE);
        speedLabels = new HashMap<>();
        speedLabels.put(0, "easy");
        speedLabels.put(1, "normal");
        speedLabels.put(2, "best");
        speedValues = new HashMap<>();
        speedValues.put(0, 5);
        speedValues.put(1, 10);
        speedValues.put(2, 20);
        // Called last, after every view is bound and the buttons restored, so the V2Ray section
        // matches the stored prefs on first display.
        updateV2rayOptions();
    }
}
