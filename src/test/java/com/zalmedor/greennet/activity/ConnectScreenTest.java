package com.zalmedor.greennet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendStandIn;
import com.squareup.picasso.Picasso;
import com.zalmedor.greennet.R;
import com.zalmedor.greennet.ads.AdManager;
import com.zalmedor.greennet.helpers.AppState;
import com.zalmedor.greennet.helpers.ServerPinger;
import com.zalmedor.greennet.helpers.UserPrefs;
import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVpnService;
import xray.XrayManager;

/** The connect screen (GhostMain), opened as SplashActivity opens it, against the backend and engine stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ConnectScreenTest {
    private Application app;
    private ActivityController<GhostMain> controller;
    private GhostMain main;
    private IOpenVPNServiceInternal engine;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the endpoint SplashActivity saves once the maze leads it to the backend
        UserPrefs.setRectangleaEndpoint(app, ClassicApp.startBackend());
        ShadowChoreographer.setPaused(true); // as ClassicApp.launch(): the pulse animation never ends
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(app).build());
        } catch (IllegalStateException setByAnotherTest) {
        }
        UserPrefs.setGhostPort(app, "ghost_oudp"); // OpenVPN over UDP, as chosen in Settings
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy(); // drops its VpnStatus listeners and LiveData observers
        }
        if (engine != null) {
            engine.stopVPN(false);
        }
        ShadowLooper.idleMainLooper();
        VpnStatus.updateStateString("NOPROCESS", "", 0, VpnStatus.ConnectionStatus.LEVEL_NOTCONNECTED, null);
        AppState.connectionId = java.util.UUID.randomUUID().toString(); // answers still on their way are dropped
        XrayManager.INSTANCE.stopService(app);
        ServerPinger.instance = null;
        AppState.serverPinger = null;
        AppState.connecting = AppState.vpnConnected = AppState.statsSent = AppState.stopRequested = false;
        AppState.failCount = AppState.serverCount = AppState.attemptNumber = 0;
        AppState.connectStartTime = 0;
        AppState.currentServer = null;
        AppState.firstLaunch = true;
        AppState.serverList.clear();
        AppState.excludedServers.clear();
        AppState.confirmedPings.clear();
        clear(AdManager.class, "instance");
        Picasso picasso = Picasso.get();
        clear(Picasso.class, "singleton");
        picasso.shutdown();
        BackendStandIn.stop();
    }

    private static void clear(Class<?> type, String singleton) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(singleton);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Job: connect asks for VPN permission, gets servers and a profile, decrypts it and starts OpenVPN. */
    @Test
    public void connectStartsOpenVpnWithTheDecryptedProfile() throws Exception {
        open();
        connect();
        List<BackendStandIn.Received> asked = BackendStandIn.requests();
        assertTrue(body(asked, "/servers/getserversingroup").contains("\"groupId\":0"));
        assertTrue(body(asked, "/servers/getconnectionprofile").contains("\"serverName\":\"de-fra-1\""));
        assertEquals("127.0.0.1", ProfileManager.getInstance(app).getProfileByName(android.os.Build.MODEL).mServerName);
        assertTrue(AppState.vpnConnected);
        started(StatsActivity.class);
    }

    /** Job: the stuck watchdog stops a hanging OpenVPN start and tries the next server; Cancel ends the attempt. */
    @Test
    public void watchdogMovesOnAndCancelStops() throws Exception {
        UserPrefs.setStuckTimerEnabled(app, true);
        UserPrefs.setStuckTimerDuration(app, 1); // seconds; the engine stand-in connects after 2
        open();
        button().performClick();
        grant();
        ClassicApp.follow(started(LaunchVPN.class));
        started(LaunchVPN.class); // the watchdog's next attempt
        assertEquals("[de-fra-1, de-fra-2]", BackendStandIn.requests().stream()
                .filter(r -> r.path().equals("/servers/getconnectionprofile"))
                .map(r -> r.body().replaceAll(".*\"serverName\":\"([^\"]+)\".*", "$1")).distinct().collect(Collectors.toList()).toString());
        assertFalse(AppState.vpnConnected);
        assertEquals("CANCEL", label());
        button().performClick();
        ClassicApp.await(() -> label().equals("CONNECT"), 10);
        assertFalse(AppState.connecting);
        assertTrue(ClassicApp.texts(main).contains("You are not connected."));
    }

    /** Job: disconnect shows the dialog, then the interstitial, stops the engine and turns the button to Connect. */
    @Test
    public void disconnectShowsInterstitialAndStopsEngine() throws Exception {
        UserPrefs.setAdsActive(app, true);
        open();
        connect();
        button().performClick();
        ClassicApp.await(() -> main.getSupportFragmentManager().findFragmentByTag("a") != null, 5);
        Button disconnect = main.getSupportFragmentManager().findFragmentByTag("a").getView()
                .findViewById(R.id.native_disconnect_button);
        disconnect.performClick();
        assertEquals("Disconnecting...", disconnect.getText().toString());
        ClassicApp.await(() -> label().equals("CONNECT") && main.getSupportFragmentManager().findFragmentByTag("a") == null, 10);
        AdManager ads = AdManager.getInstance(app);
        assertTrue(ads.getCurrentAd() == ads.getDisconnectAd());
        assertFalse(AppState.vpnConnected);
        assertFalse(VpnStatus.isVPNActive());
    }

    /** Job: the flag lists the backend's groups; a premium one offers the upgrade, a free one is saved and connected. */
    @Test
    public void changeLocationOffersPremiumOrReconnects() throws Exception {
        ShadowVpnService.setPrepareResult(null); // VPN permission granted earlier
        open();
        RecyclerView list = groups();
        assertEquals("[Free, Germany, Netherlands, United States (locked), Japan (locked)]", names(list).toString());
        list.getChildAt(3).performClick();
        started(PremiumActivity.class);
        ClassicApp.await(() -> main.getSupportFragmentManager().findFragmentByTag("j") == null, 5);
        assertFalse(UserPrefs.getCurrentGroup(app).contains("United States"));

        list = groups();
        list.getChildAt(1).performClick();
        ClassicApp.await(() -> BackendStandIn.requests().stream().anyMatch(r -> r.path().equals("/servers/getserversingroup")), 20);
        assertTrue(UserPrefs.getCurrentGroup(app).contains("\"id\":\"10\""));
        assertEquals("Germany", ((TextView) main.findViewById(R.id.dashboard_location_title)).getText().toString());
        assertTrue(body(BackendStandIn.requests(), "/servers/getserversingroup").contains("\"groupId\":10"));
        assertEquals("CANCEL", label());
    }

    /** Job: with V2Ray and the Xray chooser on, ServerPinger picks the best server and V2Ray connects to it. */
    @Test
    public void xrayChooserPicksBestServerAndConnectsV2Ray() throws Exception {
        UserPrefs.setGhostPort(app, "ghost_v2ray");
        UserPrefs.setUseXrayChooser(app, true);
        UserPrefs.setEnti(app, true); // the chooser is for premium users
        open();
        button().performClick();
        grant();
        ClassicApp.await(() -> label().equals("DISCONNECT"), 40);
        assertTrue(AppState.vpnConnected);
        assertTrue(XrayManager.INSTANCE.getCorePoint().getIsRunning());
        assertTrue(body(BackendStandIn.requests(), "/servers/getbestconfigs").contains("V2R"));
        assertTrue(BackendStandIn.requests().stream().noneMatch(r -> r.path().equals("/servers/getconnectionprofile")));
    }

    /** GhostMain with SplashActivity's intent, bound to the OpenVPN service stand-in as on a device. */
    private void open() throws Exception {
        OpenVPNService service = Robolectric.buildService(OpenVPNService.class).create().get();
        engine = IOpenVPNServiceInternal.Stub.asInterface(service.onBind(new Intent(OpenVPNService.START_SERVICE)));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenVPNService.class), engine.asBinder());
        controller = Robolectric.buildActivity(GhostMain.class, new Intent(app, GhostMain.class));
        main = controller.setup().get();
        ShadowLooper.idleMainLooper(); // the service connection arrives
        assertEquals("CONNECT", label());
    }

    /** Connect with OpenVPN: the user allows the VPN, LaunchVPN starts the engine, the screen turns connected. */
    private void connect() throws Exception {
        button().performClick();
        grant();
        ClassicApp.follow(started(LaunchVPN.class));
        ClassicApp.await(() -> label().equals("DISCONNECT"), 20);
    }

    private void grant() {
        IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(23491, asked.requestCode);
        ShadowVpnService.setPrepareResult(null);
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, null);
    }

    private TextView button() {
        return main.findViewById(R.id.connect_button);
    }

    private String label() {
        return button().getText().toString().toUpperCase();
    }

    /** Waits for the next started screen of this type, passing over others. */
    private Intent started(Class<?> type) throws Exception {
        Intent[] found = new Intent[1];
        ClassicApp.await(() -> {
            for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, 30);
        return found[0];
    }

    private static String body(List<BackendStandIn.Received> asked, String path) {
        return asked.stream().filter(r -> r.path().equals(path)).reduce((a, b) -> b).orElseThrow().body();
    }

    /** Taps the flag and returns the laid-out list of GroupListFragment once the groups have arrived. */
    private RecyclerView groups() throws Exception {
        main.findViewById(R.id.connect_location_layout).performClick();
        ClassicApp.await(() -> main.getSupportFragmentManager().findFragmentByTag("j") != null, 5);
        RecyclerView list = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("j")).getView()
                .findViewById(R.id.recyclerView);
        ClassicApp.await(() -> list.getAdapter().getItemCount() > 1, 20);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            boolean locked = row.findViewById(R.id.location_premium_state).getVisibility() == View.VISIBLE;
            names.add(((TextView) row.findViewById(R.id.location_title)).getText() + (locked ? " (locked)" : ""));
        }
        return names;
    }
}
