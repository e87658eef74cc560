/*
 * Drives GhostMain through Robolectric against BackendStandIn and an OpenVPNService created
 * in-process, then checks what the screen sends, stores and starts. setUp points UserPrefs at the
 * backend from ClassicApp.startBackend, pauses the Choreographer and installs a Picasso singleton.
 * Each test then calls open(), which binds the service binder and builds the activity, and usually
 * connect() or the dialog helpers after it. Results arrive asynchronously, so helpers such as
 * started, dialog and groups poll through ClassicApp.await instead of reading state at once.
 * tearDown destroys the activity first and then resets the shared static state the screen uses
 * (AppState fields, the AdManager, ServerPinger and Picasso singletons, VpnStatus, XrayManager),
 * so the next test starts from the same point.
 */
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
import androidx.fragment.app.Fragment;
import androidx.room.Room;
import app.dialogs.ActionDialog;
import com.google.android.material.navigation.NavigationView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendStandIn;
import com.squareup.picasso.Picasso;
import com.zalmedor.greennet.R;
import com.zalmedor.greennet.ads.AdManager;
import com.zalmedor.greennet.announcements.Announcement;
import com.zalmedor.greennet.db.GhostDatabase;
import com.zalmedor.greennet.helpers.AppState;
import com.zalmedor.greennet.helpers.AppUtils;
import com.zalmedor.greennet.helpers.ServerPinger;
import com.zalmedor.greennet.helpers.UserPrefs;
import com.zalmedor.greennet.model.XrayConfigPing;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;
import xray.XrayManager;

/** The connect screen (GhostMain), opened as SplashActivity opens it, against the backend and engine stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ConnectScreenTest {
    private Application app;
    /**
     * Kept so tearDown and relaunch can walk the activity through pause, stop and destroy.
     */
    private ActivityController<GhostMain> controller;
    private GhostMain main;
    /**
     * The binder of the OpenVPNService built in open(); kept so tearDown can stop a tunnel a test
     * left running.
     */
    private IOpenVPNServiceInternal engine;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the endpoint SplashActivity saves once the maze leads it to the backend
        UserPrefs.setRectangleaEndpoint(app, ClassicApp.startBackend());
        ShadowChoreographer.setPaused(true); // as ClassicApp.launch(): the pulse animation never ends
        // setSingletonInstance throws IllegalStateException when a Picasso singleton is already
        // set; the exception is ignored and the existing instance stays in use.
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(app).build());
        } catch (IllegalStateException setByAnotherTest) {
        }
        UserPrefs.setGhostPort(app, "ghost_oudp"); // OpenVPN over UDP, as chosen in Settings
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            // Runs before the engine is stopped and VpnStatus is reset, so the destroyed screen no
            // longer receives those changes.
            controller.pause().stop().destroy(); // drops its VpnStatus listeners and LiveData observers
        }
        if (engine != null) {
            // stopVPN(false) ends any tunnel that connect() left open in the bound service.
            engine.stopVPN(false);
        }
        // Runs what destroy and stopVPN posted to the main looper before the static state below is
        // reset.
        ShadowLooper.idleMainLooper();
        // Puts VpnStatus back to not connected, so the next test's GhostMain starts with its
        // button on Connect, which open() asserts.
        VpnStatus.updateStateString("NOPROCESS", "", 0, VpnStatus.ConnectionStatus.LEVEL_NOTCONNECTED, null);
        AppState.connectionId = java.util.UUID.randomUUID().toString(); // answers still on their way are dropped
        XrayManager.INSTANCE.stopService(app);
        // Nulled so the next test does not reuse this test's pinger and its cached results.
        ServerPinger.instance = null;
        AppState.serverPinger = null;
        AppState.connecting = AppState.vpnConnected = AppState.statsSent = AppState.stopRequested = false;
        AppState.failCount = AppState.serverCount = AppState.attemptNumber = 0;
        AppState.connectStartTime = 0;
        AppState.currentServer = null;
        AppState.firstLaunch = true;
        AppState.rateShown = AppState.offerShown = false;
        // Only the announcement test sets a database; it is closed and dropped so a later open()
        // does not read its rows.
        if (AppState.database != null) {
            AppState.database.close();
            AppState.database = null;
        }
        AppState.announcementLiveData.setValue(null);
        AppState.serverList.clear();
        AppState.excludedServers.clear();
        AppState.confirmedPings.clear();
        // AdManager keeps its singleton in a static field named instance; clear() nulls it so the
        // next getInstance starts over.
        clear(AdManager.class, "instance");
        // Picasso.get() is read before the field is nulled, so the old instance can still be shut
        // down; nulling first would make get() build a new one.
        Picasso picasso = Picasso.get();
        clear(Picasso.class, "singleton");
        picasso.shutdown();
        BackendStandIn.stop();
    }

    /**
     * Sets a static field to null by reflection; if the class has no field with that name,
     * getDeclaredField throws NoSuchFieldException and tearDown fails.
     */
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
        // body() takes the last request to a path, so this checks that the most recent server-list
        // request was for group 0.
        assertTrue(body(asked, "/servers/getserversingroup").contains("\"groupId\":0"));
        assertTrue(body(asked, "/servers/getconnectionprofile").contains("\"serverName\":\"de-fra-1\""));
        // The decrypted profile is stored in ProfileManager under the device model name; its
        // server address is 127.0.0.1.
        assertEquals("127.0.0.1", ProfileManager.getInstance(app).getProfileByName(android.os.Build.MODEL).mServerName);
        assertTrue(AppState.vpnConnected);
        // Once connected, the screen starts StatsActivity; started() skips any other screens
        // started before it.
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
        // follow() runs the LaunchVPN intent for the first server; with a one second stuck limit
        // against a two second engine connect, the watchdog fires before the tunnel is up.
        ClassicApp.follow(started(LaunchVPN.class));
        started(LaunchVPN.class); // the watchdog's next attempt
        // Lists the server name of each getconnectionprofile request, in order and once each. The
        // regex keeps only the serverName value, e.g. a body containing "serverName":"de-fra-2"
        // gives de-fra-2.
        assertEquals("[de-fra-1, de-fra-2]", BackendStandIn.requests().stream()
                .filter(r -> r.path().equals("/servers/getconnectionprofile"))
                .map(r -> r.body().replaceAll(".*\"serverName\":\"([^\"]+)\".*", "$1")).distinct().collect(Collectors.toList()).toString());
        assertEquals("[nl-ams-1]", AppState.serverList.toString()); // the best location's free servers left to try
        assertFalse(AppState.vpnConnected);
        // The attempt is still running on the second server, so the button offers Cancel.
        assertEquals("CANCEL", label());
        button().performClick();
        // Cancel settles asynchronously, so the label is polled rather than read at once.
        ClassicApp.await(() -> label().equals("CONNECT"), 10);
        assertFalse(AppState.connecting);
        assertTrue(ClassicApp.texts(main).contains("You are not connected."));
    }

    /** Job: disconnect shows the dialog, then the interstitial, stops the engine and turns the button to Connect. */
    @Test
    public void disconnectShowsInterstitialAndStopsEngine() throws Exception {
        // With ads active, disconnect goes through the native disconnect dialog and then an
        // interstitial.
        UserPrefs.setAdsActive(app, true);
        open();
        connect();
        button().performClick();
        // The disconnect dialog is a fragment tagged "a", added some time after the click, so it
        // is awaited before its button is looked up.
        ClassicApp.await(() -> main.getSupportFragmentManager().findFragmentByTag("a") != null, 5);
        Button disconnect = main.getSupportFragmentManager().findFragmentByTag("a").getView()
                .findViewById(R.id.native_disconnect_button);
        disconnect.performClick();
        // The text changes as soon as the button is clicked, before the engine has stopped.
        assertEquals("Disconnecting...", disconnect.getText().toString());
        // Waits until the button reads Connect and the dialog fragment is gone; the two conditions
        // are checked together.
        ClassicApp.await(() -> label().equals("CONNECT") && main.getSupportFragmentManager().findFragmentByTag("a") == null, 10);
        AdManager ads = AdManager.getInstance(app);
        // Compared by identity: the current ad must be the very object returned as the disconnect
        // ad.
        assertTrue(ads.getCurrentAd() == ads.getDisconnectAd());
        assertFalse(AppState.vpnConnected);
        assertFalse(VpnStatus.isVPNActive());
    }

    /** Job: the flag lists the backend's groups (a reply after the list is closed is dropped); a premium one offers the upgrade, a free one is saved and connected. */
    @Test
    public void changeLocationOffersPremiumOrReconnects() throws Exception {
        ShadowVpnService.setPrepareResult(null); // VPN permission granted earlier
        open();
        // The flag opens the group list as a fragment tagged "j".
        main.findViewById(R.id.connect_location_layout).performClick();
        ClassicApp.await(() -> main.getSupportFragmentManager().findFragmentByTag("j") != null, 5);
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("j")).dismiss(); // closed before its groups arrive
        // Commits the dismissal at once, so the fragment is gone before its getgroups reply can
        // arrive.
        main.getSupportFragmentManager().executePendingTransactions();
        ClassicApp.await(() -> BackendStandIn.requests().stream().anyMatch(r -> r.path().equals("/servers/getgroups")), 20);
        // The deadline is fixed before polling, so the await below returns about one second after
        // getgroups was first seen.
        long settled = System.currentTimeMillis() + 1000;
        ClassicApp.await(() -> System.currentTimeMillis() > settled, 5); // the reply reaches the closed list
        // groups() opens a new list, so the rows read below belong to that list and not to the
        // dismissed one.
        RecyclerView list = groups();
        assertEquals("[Free, Germany, Netherlands, United States (locked), Japan (locked)]", names(list).toString());
        // Row 3 is United States, a locked group: tapping it starts PremiumActivity and closes the
        // list without saving the group.
        list.getChildAt(3).performClick();
        started(PremiumActivity.class);
        ClassicApp.await(() -> main.getSupportFragmentManager().findFragmentByTag("j") == null, 5);
        assertFalse(UserPrefs.getCurrentGroup(app).contains("United States"));

        list = groups();
        // Row 1 is Germany, a free group: choosing it saves the group, shows its title and starts
        // connecting, so the button reads Cancel.
        list.getChildAt(1).performClick();
        ClassicApp.await(() -> BackendStandIn.requests().stream().anyMatch(r -> r.path().equals("/servers/getserversingroup")), 20);
        // The saved group is stored as JSON; Germany's id 10 is also the groupId sent to
        // getserversingroup.
        assertTrue(UserPrefs.getCurrentGroup(app).contains("\"id\":\"10\""));
        assertEquals("Germany", ((TextView) main.findViewById(R.id.dashboard_location_title)).getText().toString());
        assertTrue(body(BackendStandIn.requests(), "/servers/getserversingroup").contains("\"groupId\":10"));
        assertEquals("CANCEL", label());
    }

    /** Job: with V2Ray and the Xray chooser on, ServerPinger picks the best server and V2Ray connects to it; a ping result of a cancelled attempt starts nothing. */
    @Test
    public void xrayChooserPicksBestServerAndConnectsV2Ray() throws Exception {
        UserPrefs.setGhostPort(app, "ghost_v2ray");
        UserPrefs.setUseXrayChooser(app, true);
        UserPrefs.setEnti(app, true); // the chooser is for premium users
        open();
        // The listener is given the current connectionId; changing the id right after makes this
        // result belong to an ended attempt.
        new GhostMain$XrayPingListener(main, AppState.connectionId).onPingResult(new XrayConfigPing("B0", "{}", "B0"));
        AppState.connectionId = java.util.UUID.randomUUID().toString(); // Cancel within the connect delay ends that attempt
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the connect task's delay
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS); // the core that it would start
        // After both delays the core is still not running, so the stale result started nothing.
        assertFalse(XrayManager.INSTANCE.getCorePoint().getIsRunning());
        button().performClick();
        grant();
        // This real attempt fetches configs, pings them and starts Xray before the button turns to
        // Disconnect.
        ClassicApp.await(() -> label().equals("DISCONNECT"), 40);
        assertTrue(AppState.vpnConnected);
        assertTrue(XrayManager.INSTANCE.getCorePoint().getIsRunning());
        // V2Ray takes its configs from getbestconfigs with V2R in the body and never asks for an
        // OpenVPN profile.
        assertTrue(body(BackendStandIn.requests(), "/servers/getbestconfigs").contains("V2R"));
        assertTrue(BackendStandIn.requests().stream().noneMatch(r -> r.path().equals("/servers/getconnectionprofile")));
    }

    /** Job: the drawer's items each start their screen or intent (support mail with device info, rate via the Play Store). */
    @Test
    public void drawerItemsStartTheirScreens() throws Exception {
        open();
        // Opens the drawer, so its menu items can be invoked.
        main.findViewById(R.id.menu_ic).performClick();
        android.view.Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        String device = "Device: " + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
        // Each row holds a menu item id followed by strings that seen() of the intent it starts
        // must all contain: a component class name, or the action, data and package, plus any
        // text.
        String[][] expected = {
                {"" + R.id.ghost_menu_about, AboutUsActivity.class.getName()},
                {"" + R.id.ghost_menu_remove_ads, AdsSettingsActivity.class.getName()},
                {"" + R.id.ghost_menu_support, "chooser SENDTO mailto:info%40exampleapp.example", "App Version: 1.7.12", device},
                {"" + R.id.ghost_menu_facebook, "VIEW https://www.facebook.com/ExampleAppOfficial/"},
                {"" + R.id.ghost_menu_instagram, "VIEW https://www.instagram.com/exampleappofficial"},
                {"" + R.id.ghost_menu_telegram, "VIEW https://t.me/ExampleAppOfficial"},
                {"" + R.id.ghost_menu_twitter, "VIEW https://twitter.com/exampleappofficial"},
                {"" + R.id.ghost_menu_privacy, "VIEW https://exampleapp.example/privacy/"},
                {"" + R.id.ghost_menu_rate, "VIEW https://play.google.com/store/apps/details?id=com.zalmedor.greennet com.android.vending"},
                {"" + R.id.ghost_menu_settings, SettingsActivity.class.getName()},
                {"" + R.id.ghost_menu_share, "chooser SEND", "https://play.google.com/store/apps/details?id=com.zalmedor.greennet"}};
        for (String[] item : expected) {
            // performIdentifierAction returns true only when the item was handled.
            assertTrue(menu.performIdentifierAction(Integer.parseInt(item[0]), 0));
            // getNextStartedActivity removes the intent it returns, so each item is checked
            // against the intent it started itself.
            String seen = seen(shadowOf(main).getNextStartedActivity());
            for (int i = 1; i < item.length; i++) {
                // The seen string is also the failure message, so a mismatch shows what was
                // started instead.
                assertTrue(seen, seen.contains(item[i]));
            }
        }
        // The rate item, invoked in the loop, records the vote.
        assertTrue(UserPrefs.isVoted(app));
    }

    /** Job: the pinned announcement shows, its button opens it, the card can be dismissed; the badge opens the list. */
    @Test
    public void pinnedAnnouncementOpensAndDismissesAndBadgeOpensList() throws Exception {
        // In memory, with main-thread queries allowed, so the DAO can be called directly from the
        // test thread.
        GhostDatabase db = Room.inMemoryDatabaseBuilder(app, GhostDatabase.class).allowMainThreadQueries().build();
        Announcement pinned = new Announcement(); // as the backend stand-in's pinned one (id 102) is stored
        pinned.setId(102);
        pinned.setAppId(16);
        pinned.setPinned(true);
        pinned.setLevel("desc");
        pinned.setAction("none");
        pinned.setTitle("Maintenance");
        pinned.setDescription("Servers in Canada are down for maintenance.");
        pinned.setButtonLabel("more");
        pinned.setUri("");
        pinned.setThisForAllAudiences(true);
        pinned.setTimestamp("2026-01-01 00:00:00");
        pinned.setExpireInSeconds("0");
        db.announcementDao().insert(pinned);
        // Set before open(), so GhostMain reads the pinned announcement from this database.
        AppState.database = db;
        UserPrefs.setAllowUpdateAnnouncements(app, true);
        open();
        View card = main.findViewById(R.id.pinned_announcement_container);
        // The card is filled after the database read, so its visibility is awaited.
        ClassicApp.await(() -> card.getVisibility() == View.VISIBLE, 10);
        assertEquals("Maintenance", ((TextView) main.findViewById(R.id.announcement_text)).getText().toString());
        main.findViewById(R.id.announcement_button).performClick();
        Intent display = started(AnnouncementDisplayActivity.class);
        // The display screen receives the whole Announcement as a Serializable extra; id 102 shows
        // it is the pinned one.
        assertEquals(102, ((Announcement) display.getSerializableExtra("ANNOUNCEMENT_EXTRA")).getId());
        main.findViewById(R.id.announcement_close_btn).performClick();
        // Closing hides the card at once.
        assertEquals(View.GONE, card.getVisibility());
        // The database update may land later; the pinned row is then either gone or marked closed.
        ClassicApp.await(() -> db.announcementDao().getPinned() == null || db.announcementDao().getPinned().isPinnedClosed(), 10);
        // The badge opens the announcement list.
        main.findViewById(R.id.announces_ic).performClick();
        started(AnnouncementsActivity.class);
    }

    /** Job: startup dialogs: the offer every 10th launch, otherwise rate (Later / Ok / No); the token dialog on connect. */
    @Test
    public void startupOfferRateAndTokenDialogs() throws Exception {
        // With the count at 9 and not the first time ever, the next open() is launch 10, which
        // shows the offer dialog.
        UserPrefs.setNotFirstTimeEver(app, true);
        UserPrefs.setMainActivityLaunchsCount(app, 9);
        open(); // launch 10
        // The clue button of the offer leads to PremiumActivity.
        click(dialog("Discount Offer"), R.id.dialog_clue);
        started(PremiumActivity.class);

        relaunch(); // 11
        // Remind me later leaves nothing stored, so the next launch asks again.
        click(dialog("Rate Us"), R.id.dialog_neutral); // Remind me later
        ClassicApp.await(() -> shown() == null, 5);
        relaunch(); // 12: asked again
        click(dialog("Rate Us"), R.id.dialog_primary); // Ok: not now
        ClassicApp.await(() -> shown() == null, 5);
        // Ok stores a not-interested date.
        assertFalse(UserPrefs.getNotInterestedDate(app).isEmpty());
        UserPrefs.setNotInterestedDate(app, "17.12.2026 10:00"); // a date that does not parse: asked again
        relaunch(); // 13
        click(dialog("Rate Us"), R.id.dialog_primary);
        ClassicApp.await(() -> shown() == null, 5);
        // Eleven days back in yyyy-MM-dd HH:mm:ss form: 11 × 24 × 3600 × 1000 = 950400000 ms,
        // worked out as a long because of the L.
        UserPrefs.setNotInterestedDate(app, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(System.currentTimeMillis() - 11L * 24 * 3600 * 1000))); // 11 days on
        relaunch(); // 14
        click(dialog("Rate Us"), R.id.dialog_secondary); // No: rate now
        assertEquals("https://play.google.com/store/apps/details?id=com.zalmedor.greennet",
                shadowOf(main).getNextStartedActivity().getDataString());
        // Rating now also records the vote.
        assertTrue(UserPrefs.isVoted(app));

        // A SIM country of ir with the filock flag set and no trial makes connect show the token
        // dialog.
        UserPrefs.setSimCountryIso(app, "ir");
        UserPrefs.setFilock(app, true);
        button().performClick(); // no trial: the token dialog instead of connecting
        // The dialog is found by its title; its primary button asks the backend for a trial.
        click(dialog("\u0627\u0631\u062a\u0642\u0627\u0621"), R.id.dialog_primary); // the trial, checked by the backend
        String refused = "\u0634\u0645\u0627 \u0642\u0628\u0644\u0627 \u06cc\u06a9 \u0628\u0627\u0631 \u0627\u0632 \u062f\u0648\u0631\u0647 \u0622\u0632\u0645\u0627\u06cc\u0634\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f.";
        // The refusal appears as a toast, and the test waits for exactly that text.
        ClassicApp.await(() -> refused.equals(ShadowToast.getTextOfLatestToast()), 20);
        assertTrue(BackendStandIn.requests().stream().anyMatch(r -> r.path().equals("/users/checktest")));
        // After the refusal the device is outside the trial period.
        assertFalse(AppUtils.isWithinTrialPeriod(app));
        button().performClick();
        // The secondary button opens the panel page in a browser intent.
        click(dialog("\u0627\u0631\u062a\u0642\u0627\u0621"), R.id.dialog_secondary); // the panel
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("panel/index.php"));
        // With a token id saved, the primary button renews instead: it starts PremiumActivity with
        // restore_token set.
        UserPrefs.setTokenId(app, "abcdefgh");
        button().performClick();
        click(dialog("\u0627\u0631\u062a\u0642\u0627\u0621"), R.id.dialog_primary); // Renew
        assertTrue(started(PremiumActivity.class).getBooleanExtra("restore_token", false));
        // None of these dialog paths started a connection attempt.
        assertFalse(AppState.connecting);
    }

    private void relaunch() throws Exception {
        // Destroys the current screen so that open() counts a new launch and runs the startup
        // dialogs again; open() also replaces the engine binder.
        controller.pause().stop().destroy();
        open();
    }

    /** The ActionDialog on screen, if any. */
    private ActionDialog shown() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only an ActionDialog that has a view is returned, so one without a view is passed
            // over.
            if (f instanceof ActionDialog && f.getView() != null) {
                return (ActionDialog) f;
            }
        }
        return null;
    }

    /** Waits for the ActionDialog with this title and returns its view. */
    private View dialog(String title) throws Exception {
        // Polls until the shown dialog carries the wanted title, then returns that dialog's view.
        ClassicApp.await(() -> shown() != null
                && title.equals(((TextView) shown().getView().findViewById(R.id.dialog_title)).getText().toString()), 5);
        return shown().getView();
    }

    private void click(View dialog, int button) {
        // Checked first, since performClick also works on a button that is not visible.
        assertEquals(View.VISIBLE, dialog.findViewById(button).getVisibility());
        dialog.findViewById(button).performClick();
        // Runs the work the click posted, so the next step sees its effects.
        ShadowLooper.idleMainLooper();
    }

    /** A started intent as "component" or "[chooser ]ACTION data package text". */
    private static String seen(Intent intent) {
        String chooser = "";
        // A chooser wraps the real intent in EXTRA_INTENT; the inner intent is described, prefixed
        // with "chooser ". For example, a share becomes "chooser SEND null null " followed by its
        // text, since null parts print as null.
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            chooser = "chooser ";
        }
        // An explicit intent is described by its class name alone, without the chooser prefix.
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        return chooser + intent.getAction().replace("android.intent.action.", "") + " " + intent.getDataString() + " "
                + intent.getPackage() + " " + intent.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** GhostMain with SplashActivity's intent, bound to the OpenVPN service stand-in as on a device. */
    private void open() throws Exception {
        // Creates the service and takes its binder as the engine interface. Robolectric then
        // returns that binder to any bindService call for this component, which the activity
        // makes.
        OpenVPNService service = Robolectric.buildService(OpenVPNService.class).create().get();
        engine = IOpenVPNServiceInternal.Stub.asInterface(service.onBind(new Intent(OpenVPNService.START_SERVICE)));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenVPNService.class), engine.asBinder());
        controller = Robolectric.buildActivity(GhostMain.class, new Intent(app, GhostMain.class));
        // setup() takes the activity through create, start and resume and makes it visible.
        main = controller.setup().get();
        ShadowLooper.idleMainLooper(); // the service connection arrives
        assertEquals("CONNECT", label());
    }

    /** Connect with OpenVPN: the user allows the VPN, LaunchVPN starts the engine, the screen turns connected. */
    private void connect() throws Exception {
        button().performClick();
        grant();
        // Runs the LaunchVPN intent so that the engine actually starts.
        ClassicApp.follow(started(LaunchVPN.class));
        ClassicApp.await(() -> label().equals("DISCONNECT"), 20);
    }

    private void grant() {
        // The VPN permission request is started for a result with request code 23491.
        IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(23491, asked.requestCode);
        // From now on, prepare returns null, which means permission is held, so the retry after
        // the result does not ask again.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, null);
    }

    private TextView button() {
        return main.findViewById(R.id.connect_button);
    }

    private String label() {
        // Upper-cased so that CONNECT, CANCEL and DISCONNECT match whatever case the button shows.
        return button().getText().toString().toUpperCase();
    }

    /** Waits for the next started screen of this type, passing over others. */
    private Intent started(Class<?> type) throws Exception {
        // An array, so that the lambda can hand the found intent back.
        Intent[] found = new Intent[1];
        ClassicApp.await(() -> {
            // Drains the started intents; any of another type is consumed and not seen again.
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
        // Takes the last request to the path; orElseThrow throws NoSuchElementException when none
        // was sent.
        return asked.stream().filter(r -> r.path().equals(path)).reduce((a, b) -> b).orElseThrow().body();
    }

    /** Taps the flag and returns the laid-out list of GroupListFragment once the groups have arrived. */
    private RecyclerView groups() throws Exception {
        main.findViewById(R.id.connect_location_layout).performClick();
        ClassicApp.await(() -> main.getSupportFragmentManager().findFragmentByTag("j") != null, 5);
        RecyclerView list = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("j")).getView()
                .findViewById(R.id.recyclerView);
        // Waits until the adapter holds more than one item, taken here as the sign that the groups
        // have arrived.
        ClassicApp.await(() -> list.getAdapter().getItemCount() > 1, 20);
        // Measured and laid out by hand at 1000 × 3000 px, so RecyclerView creates the child rows
        // that getChildAt and names() read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row counts as locked when its premium icon is visible, which adds " (locked)" to
            // its title.
            boolean locked = row.findViewById(R.id.location_premium_state).getVisibility() == View.VISIBLE;
            names.add(((TextView) row.findViewById(R.id.location_title)).getText() + (locked ? " (locked)" : ""));
        }
        return names;
    }
}
