/*
 * Opens each remaining screen through Robolectric with the intent the app uses for it, then checks
 * what the screen shows and stores; tests that need the backend point the endpoint at
 * BackendStandIn. Every screen goes through open, which records its controller so reset can tear
 * it down after the test. reset also stops the backend, any running OpenVPN service and the Room
 * database, and clears the static singletons (app state, VPN controller, Picasso, consent, UMP,
 * logger) that would otherwise leak from one test into the next. Tests wait on background work
 * with ClassicApp.await and move timed work forward by idling the main looper.
 */
package com.zalmedor.greennet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import app.helpers.RemoteLogger;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import backend.BackendStandIn;
import com.google.android.ump.UserMessagingPlatform;
import com.squareup.picasso.Picasso;
import com.zalmedor.greennet.R;
import com.zalmedor.greennet.announcements.AnnouncementRepository;
import com.zalmedor.greennet.db.GhostDatabase;
import com.zalmedor.greennet.dialogs.DisconnectDialog;
import com.zalmedor.greennet.helpers.AppSettings;
import com.zalmedor.greennet.helpers.AppState;
import com.zalmedor.greennet.helpers.AppUtils;
import com.zalmedor.greennet.helpers.ConsentHelper;
import com.zalmedor.greennet.helpers.UserPrefs;
import com.zalmedor.greennet.service.GhostMessagingService;
import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VPNLaunchHelper;
import de.blinkt.openvpn.core.VpnStatus;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import models.GroupItem;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import vpn.sdk.core.VpnController;

/** The other GreenNet Classic screens, each opened with the intent the program opens it with, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ClassicScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Controllers of every screen opened through open, in opening order, so reset can end each
     * one's lifecycle.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @After
    public void reset() throws Exception {
        // Pause, stop and destroy run the lifecycle callbacks in the order the system would, and
        // they run before the static state those screens may use is cleared below.
        for (ActivityController<? extends Activity> screen : opened) {
            screen.pause().stop().destroy();
        }
        BackendStandIn.stop();
        // A VPN left running by a test is stopped through a freshly created service, and idling
        // the main looper then runs whatever that stop queued there.
        if (VpnStatus.isVPNActive()) {
            Robolectric.buildService(OpenVPNService.class).create().get().stopVPN(false);
            ShadowLooper.idleMainLooper();
        }
        // Closing before nulling releases an in-memory Room database that a test built and
        // installed in AppState.
        if (AppState.database != null) {
            AppState.database.close();
            AppState.database = null;
        }
        AppState.vpnConnected = false;
        AppState.connectStartTime = 0;
        AppSettings.vpnController = null;
        // These singletons sit in static fields that outlive a single test, so reflection sets
        // them back to null and the next test builds fresh ones.
        setStatic(Picasso.class, "singleton", null);
        setStatic(ConsentHelper.class, "instance", null);
        setStatic(UserMessagingPlatform.class, "consentInformation", null);
        setStatic(RemoteLogger.class, "instance", null);
    }

    @Test
    public void premiumPlansComeFromTheStoreAndAPurchaseEndsUnpaid() throws Exception {
        Activity premium = open(PremiumActivity.class, new Intent(context, PremiumActivity.class));
        View year = premium.findViewById(R.id.pro_1_year_card);
        // The year card turns visible only once the store has answered with plans, so the prices
        // are read only after this wait.
        ClassicApp.await(() -> year.getVisibility() == View.VISIBLE, 10);
        assertEquals("29.99 €", text(premium, R.id.pro_1_year_price));
        assertEquals("1.99 €", text(premium, R.id.remove_ads_price));
        year.performClick();
        assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());
        // Clearing the toast record makes the next assertion see only a toast raised by the second
        // click, not the one left by the first.
        ShadowToast.reset();
        premium.findViewById(R.id.remove_ads_card).performClick();
        assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());
        // Neither failed purchase may leave a paid flag behind.
        assertFalse(UserPrefs.isEnti(context) || UserPrefs.isNadsPlan(context));
    }

    @Test
    public void tokensAreRefusedByTheBackendAndAShortOneByTheScreen() throws Exception {
        // The address that start returns becomes the endpoint the app calls, so token checks reach
        // BackendStandIn and appear in its recorded requests.
        UserPrefs.setRectangleaEndpoint(context, BackendStandIn.start(0));
        UserPrefs.setSimCountryIso(context, "ir");
        UserPrefs.setTokenId(context, "ABCDEFGHIJKLMNOP");
        // GhostMain restores a saved token with this intent
        Activity premium = open(PremiumActivity.class,
                new Intent(context, PremiumActivity.class).putExtra("restore_token", true));
        // With the SIM country set to ir, the screen shows its iran_layout section. The
        // restore_token extra makes the screen validate the saved token on open, and the backend
        // refuses it, so the test waits for the resulting toast.
        assertEquals(View.VISIBLE, premium.findViewById(R.id.iran_layout).getVisibility());
        ClassicApp.await(() -> ShadowToast.getTextOfLatestToast() != null, 20);
        assertEquals("اعتبار توکن به پایان رسیده است به منظور این عمل آنرا تمدید اعتبار کنید",
                ShadowToast.getTextOfLatestToast());
        // The 16-character token is entered in four inputs of four characters each. Filling only
        // three of them gives 12 characters.
        int[] inputs = {R.id.token_part_one_input, R.id.token_part_two_input, R.id.token_part_three_input,
                R.id.token_part_four_input};
        for (int i = 0; i < 3; i++) {
            ((EditText) premium.findViewById(inputs[i])).setText("WXYZ");
        }
        ShadowToast.reset();
        premium.findViewById(R.id.submit_token_button).performClick();
        assertEquals("Invalid token", ShadowToast.getTextOfLatestToast());
        // The count stays at 1, which is the restore call, so the 12-character token was refused
        // by the screen without reaching /token/validate.
        assertEquals(1, validations());
        ((EditText) premium.findViewById(inputs[3])).setText("WXYZ");
        ShadowToast.reset();
        premium.findViewById(R.id.submit_token_button).performClick();
        // With all four inputs filled, the 16 characters go to the backend, which refuses them.
        // The toast only comes after that round trip, hence the wait.
        ClassicApp.await(() -> ShadowToast.getTextOfLatestToast() != null, 20);
        assertEquals("Invalid token", ShadowToast.getTextOfLatestToast());
        // There are two calls now: the restore and this submission.
        assertEquals(2, validations());
        assertFalse(UserPrefs.isEnti(context) || UserPrefs.isNadsPlan(context));
    }

    @Test
    public void pickingAProtocolStopsTheEngineSavesThePortAndResetsTheGroup() throws Exception {
        // The manual protocol, the UDP port and a country group are set first, so the assertions
        // below can see each one change.
        UserPrefs.setProtocolAutomatic(context, false);
        UserPrefs.setGhostPort(context, "ghost_oudp");
        UserPrefs.setCurrentGroup(context, "{\"id\":\"7\",\"name\":\"Germany\",\"type\":\"country\"}");
        // The controller is held so the test can destroy this service once the screen asks for it
        // to stop.
        ServiceController<OpenVPNService> service = Robolectric.buildService(OpenVPNService.class).create();
        // Starting a profile makes the VPN active, and idling two seconds lets the start complete
        // before the screen opens.
        VPNLaunchHelper.startOpenVpn(new VpnProfile("udp"), context);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // With the app marked as connected, picking TCP is expected to stop the engine and warn
        // with the toast checked below.
        AppState.vpnConnected = true;
        Activity settings = open(SettingsActivity.class, new Intent(context, SettingsActivity.class));
        settings.findViewById(R.id.tcp_mode_button).performClick();
        // Robolectric records stopService calls, and the next recorded one must name
        // OpenVPNService.
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(OpenVPNService.class.getName(), stopped.getComponent().getClassName());
        service.destroy(); // as the system does with a stopped service
        ShadowLooper.idleMainLooper();
        assertFalse(VpnStatus.isVPNActive());
        assertEquals("Your current VPN Connection will be disconnected.", ShadowToast.getTextOfLatestToast());
        // Picking TCP replaces ghost_oudp with ghost_otcp and sets the group back to the default
        // group, stored as JSON.
        assertEquals("ghost_otcp", UserPrefs.getGhostPort(context));
        assertEquals(AppUtils.toJson(GroupItem.defaultGroup(context)), UserPrefs.getCurrentGroup(context));
    }

    @Test
    public void statsShowTimeTrafficAndLocation() throws Exception {
        UserPrefs.setRectangleaEndpoint(context, BackendStandIn.start(0));
        // Picasso keeps one static instance and refuses a second setSingletonInstance while one is
        // set, so the field is cleared first.
        setStatic(Picasso.class, "singleton", null);
        Picasso.setSingletonInstance(new Picasso.Builder(context).build());
        UserPrefs.setGhostPort(context, "ghost_oudp");
        // Starting a profile gives the screen a VPN session to report on.
        VPNLaunchHelper.startOpenVpn(new VpnProfile("stats"), context);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // 3,725,000 ms is 1 h 2 min 5 s. The screen shows 1:02:05, or a second or more later by
        // the time it draws, which is why only the prefix 1:02:0 is checked.
        AppState.connectStartTime = System.currentTimeMillis() - 3_725_000L;
        Activity stats = open(StatsActivity.class, new Intent(context, StatsActivity.class));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(text(stats, R.id.stats_connection_time_text).startsWith("1:02:0"));
        assertEquals("48.0 KB", text(stats, R.id.stats_download_text));
        assertEquals("12.0 KB", text(stats, R.id.stats_upload_text));
        // The location comes from /users/myip on the backend, so the info layout is awaited before
        // the country and city are read. The last assertion confirms that the request was made.
        ClassicApp.await(() -> stats.findViewById(R.id.stats_info_layout).getVisibility() == View.VISIBLE, 20);
        assertEquals("GERMANY", text(stats, R.id.stats_country_text));
        assertEquals("FRANKFURT", text(stats, R.id.stats_city_text));
        assertTrue(BackendStandIn.requests().stream().anyMatch(r -> r.path().equals("/users/myip")));
    }

    @Test
    public void helpAboutPanelAndTestScreensShowTheirContent() throws Exception {
        Activity help = open(HelpActivity.class, new Intent(context, HelpActivity.class));
        assertTrue(ClassicApp.texts(help).contains(context.getString(R.string.why_premium_text1)));
        // Opening the help screen alone marks the help section as checked.
        assertTrue(UserPrefs.isCheckedHelpSection(context));
        Activity about = open(AboutUsActivity.class, new Intent(context, AboutUsActivity.class));
        assertTrue(ClassicApp.texts(about).contains("Version 1.6.0"));
        // The panel URL carries the 16-character token in four groups of four joined by dashes,
        // after panel/user.php on the panel base address.
        UserPrefs.setTokenId(context, "ABCDEFGHIJKLMNOP");
        UserPrefs.setPremiumPanel(context, "http://127.0.0.1:8080/");
        Activity panel = open(PanelViewActivity.class, new Intent(context, PanelViewActivity.class));
        assertEquals("http://127.0.0.1:8080/panel/user.php?code=ABCD-EFGH-IJKL-MNOP",
                shadowOf((WebView) panel.findViewById(R.id.webView123)).getLastLoadedUrl());
        Activity test = open(TestActivity.class, new Intent(context, TestActivity.class));
        assertEquals(View.VISIBLE, test.findViewById(R.id.frame_test).getVisibility());
    }

    @Test
    public void adsConsentComesThroughTheConsentHelper() throws Exception {
        UserPrefs.setAdsActive(context, true);
        // a consent given earlier, as the UMP SDK stores it
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("IABTCF_PurposeConsents", "1").commit();
        Activity ads = open(AdsSettingsActivity.class, new Intent(context, AdsSettingsActivity.class));
        CheckBox personalised = ads.findViewById(R.id.umpPersonalizedAdsCheckBox);
        // The box starts unchecked. It becomes checked, and the personalised-ads preference is
        // stored, only after the consent row is clicked and the consent flow finishes.
        assertFalse(personalised.isChecked());
        ads.findViewById(R.id.umpConsentClickableRow).performClick();
        ClassicApp.await(personalised::isChecked, 10);
        // The consent form's dialog must be closed by the time the box is checked.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(UserPrefs.isUmpIsPersonalizedAds(context));
    }

    @Test
    public void onboardingConsentThatRefusesEveryPurposeIsNotPersonalised() throws Exception {
        UserPrefs.setAdsActive(context, true);
        // The preference starts true so the test can see it cleared.
        UserPrefs.setUmpIsPersonalizedAds(context, true);
        // every purpose refused, as the UMP SDK stores it
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("IABTCF_PurposeConsents", "0000000000").commit();
        Activity steps = open(StepsActivity.class, new Intent(context, StepsActivity.class));
        // The continue button enables when onboarding's consent step ends, so waiting on it orders
        // the assertion after the consent result is handled.
        ClassicApp.await(steps.findViewById(R.id.btn_continue)::isEnabled, 5);
        assertFalse(UserPrefs.isUmpIsPersonalizedAds(context));
    }

    @Test
    public void announcementOpensFromTheListMarkedReadAndItsButtonOpensItsScreen() throws Exception {
        UserPrefs.setRectangleaEndpoint(context, BackendStandIn.start(0));
        // Allowing main-thread queries lets the test read the announcement table directly from the
        // test thread.
        AppState.database = Room.inMemoryDatabaseBuilder(context, GhostDatabase.class).allowMainThreadQueries().build();
        new AnnouncementRepository(context).refresh(); // the welcome entry and the backend's two for everyone
        // The test waits until the table holds all three rows before the list screen reads it.
        ClassicApp.await(() -> AppState.database.announcementDao().getAll().size() == 3, 20);
        Activity list = open(AnnouncementsActivity.class, new Intent(context, AnnouncementsActivity.class));
        RecyclerView rows = list.findViewById(R.id.announcement_list);
        ClassicApp.await(() -> rows.getAdapter().getItemCount() == 3, 10);
        // A RecyclerView creates no child rows until it is measured and laid out. An exact 480 by
        // 800 size makes it bind the rows that the lines below read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        assertEquals("Welcome to the GreenNet", text(rows.getChildAt(0), R.id.announcement_title));
        // Titles are searched rather than indexed, so the test does not depend on where
        // Maintenance sits among the backend entries.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i), R.id.announcement_title).equals("Maintenance")) {
                rows.getChildAt(i).performClick();
            }
        }
        Intent next = ClassicApp.nextActivity(list, 5);
        // The click both starts the detail screen and marks entry 102, the Maintenance one, as
        // read in the database. The read flag is awaited separately.
        ClassicApp.await(() -> AppState.database.announcementDao().getAll().stream().anyMatch(a -> a.getId() == 102 && a.isRead()), 10);
        Activity display = ClassicApp.follow(next);
        assertTrue(ClassicApp.texts(display).contains("Maintenance"));
        TextView button = display.findViewById(R.id.actionButton);
        assertEquals("Open settings", button.getText().toString());
        button.performClick();
        // The entry's action button opens the settings screen.
        assertEquals(SettingsActivity.class.getName(), ClassicApp.nextActivity(display, 5).getComponent().getClassName());
    }

    @Test
    public void pushMessageNotifiesAndItsTapOpensSplashWithTheOffer() throws Exception {
        // Posting notifications needs this runtime permission on newer Android versions, so it is
        // granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The gcm.n. extras form a notification message as Firebase delivers it. offer is a data
        // field that the tap intent must carry on.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("gcm.n.title", "Offer")
                .putExtra("gcm.n.body", "50% off").putExtra("offer", "true");
        // No wait follows, so the notification must already be posted by the time startCommand
        // returns.
        Robolectric.buildService(GhostMessagingService.class, message).create().startCommand(0, 1);
        List<Notification> posted = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Offer", shadowOf(posted.get(0)).getContentTitle().toString());
        // Robolectric keeps the intent wrapped in the PendingIntent, which lets the test read
        // which screen a tap opens and what extras it carries.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("true", tap.getStringExtra("offer"));
        // A NEW_TOKEN intent delivers a refreshed registration token, which the service must store
        // in UserPrefs.
        Intent token = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1");
        Robolectric.buildService(GhostMessagingService.class, token).create().startCommand(0, 2);
        assertEquals("fcm-token-1", UserPrefs.getFbToken(context));
    }

    @Test
    public void olderMainScreenConnectsAndDisconnectsThroughTheVpnManager() throws Exception {
        // With the Choreographer paused, frames only advance as the test idles the looper, which
        // keeps the timing under the test's control.
        ShadowChoreographer.setPaused(true);
        MainActivity main = (MainActivity) open(MainActivity.class, new Intent(context, MainActivity.class));
        TextView connect = main.findViewById(R.id.dashboard_btn_connect);
        connect.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The connect click asks for VPN permission through an activity for result. Answering
        // RESULT_OK plays the user accepting the system prompt.
        ShadowActivity.IntentForResult permission = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(permission.intent, Activity.RESULT_OK, null);
        // Two seconds of idling lets the controller reach CONNECTED.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(VpnController.State.CONNECTED, AppSettings.vpnController.getState());
        assertEquals("Disconnect", connect.getText().toString());
        // A second click while connected opens the DisconnectDialog confirmation instead of
        // disconnecting at once. The dialog is then found by its tag and confirmed through its own
        // button.
        connect.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        DialogFragment confirm = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(DisconnectDialog.TAG);
        confirm.getView().findViewById(R.id.disconnect_btn).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(VpnController.State.NOT_CONNECTED, AppSettings.vpnController.getState());
        assertEquals("Connect", connect.getText().toString());
    }

    /**
     * setup takes the screen through create, start, resume and visible, and the controller is kept
     * for teardown in reset.
     */
    private Activity open(Class<? extends Activity> screen, Intent intent) {
        opened.add(Robolectric.buildActivity(screen, intent).setup());
        return opened.get(opened.size() - 1).get();
    }

    /**
     * Returns the text of a TextView found by id. The cast fails if the id names some other type
     * of view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The same lookup starting from a view, used for list rows.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Counts the calls the backend has recorded on /token/validate.
     */
    private static long validations() {
        return BackendStandIn.requests().stream().filter(r -> r.path().equals("/token/validate")).count();
    }

    /**
     * Writes a static field by reflection, private ones included, so reset can null singletons. It
     * throws if the field does not exist.
     */
    private static void setStatic(Class<?> type, String field, Object value) throws Exception {
        java.lang.reflect.Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
