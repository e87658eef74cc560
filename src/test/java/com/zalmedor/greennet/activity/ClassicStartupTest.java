/*
 * Launches the app from its launcher entry against BackendStandIn and checks where startup leads.
 * It covers which requests reach the backend, which screen follows the splash, and which dialog
 * appears when the network, the backend, the token or the app version fails. Each test starts the
 * backend, sets preferences to pick a path, launches through ClassicApp.launch, reads the next
 * intent with ClassicApp.nextActivity and opens it with ClassicApp.follow. The paths and request
 * helpers read what the backend recorded, and awaitDialog polls for an ActionDialog by its title.
 */
package com.zalmedor.greennet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import app.dialogs.ActionDialog;
import backend.BackendStandIn;
import com.zalmedor.greennet.R;
import com.zalmedor.greennet.helpers.AppState;
import com.zalmedor.greennet.helpers.ServerPinger;
import com.zalmedor.greennet.helpers.UserPrefs;
import java.time.LocalDateTime;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** GreenNet Classic from its launcher (GreenApp + SplashActivity) against the backend and billing stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ClassicStartupTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Stopping the backend and nulling the static database, announcement, pinger and ServerPinger
     * holders keeps one launch's state from reaching the next test.
     */
    @After
    public void reset() throws Exception {
        BackendStandIn.stop();
        if (AppState.database != null) {
            AppState.database.close();
        }
        AppState.database = null;
        AppState.announcements = null;
        AppState.serverPinger = null;
        ServerPinger.instance = null;
    }

    @Test
    public void firstLaunchRegistersLoadsConfigAndOnboards() throws Exception {
        ClassicApp.startBackend();
        Activity splash = ClassicApp.launch();
        Intent next = ClassicApp.nextActivity(splash, 30);
        assertEquals(StepsActivity.class.getName(), next.getComponent().getClassName());
        // containsAll checks only that each call was made, not the order in which the calls came.
        assertTrue(paths().containsAll(List.of("/access/registerdevice", "/access/getaccessbydevicetoken",
                "/config/get", "/servers/getgroups")));
        // The config call must carry the access token as a Bearer header, and the test expects
        // that token to start with at-.
        assertTrue(request("/config/get").authorization().startsWith("Bearer at-"));

        Activity steps = ClassicApp.follow(next);
        // Onboarding has three pages.
        assertEquals(3, ((ViewPager) steps.findViewById(R.id.pager)).getAdapter().getCount());
        View continueButton = steps.findViewById(R.id.btn_continue);
        assertFalse(continueButton.isEnabled()); // ads are off in the config: no consent, so the 10 s timeout
        // The await allows longer than the consent timeout that enables the button.
        ClassicApp.await(continueButton::isEnabled, 30);
        continueButton.performClick();
        // no rotation date is stored yet, so the rotation is due: the offer screen
        assertEquals(TwoStateActivity.class.getName(), ClassicApp.nextActivity(steps, 5).getComponent().getClassName());
    }

    @Test
    public void laterLaunchGoesStraightToTheConnectScreen() throws Exception {
        ClassicApp.startBackend();
        // This is not the first launch, and the rotation check is dated now, so both onboarding
        // and the offer are skipped.
        UserPrefs.setFirstTimeLaunch(context, false);
        UserPrefs.setTwostateLaunchCounterLastCheckDate(context, LocalDateTime.now().toString());
        UserPrefs.setTwostateLaunchCounter(context, 1); // rotation not due: 1 is no multiple of 3
        Activity splash = ClassicApp.launch();
        // The splash goes straight to GhostMain, after the server groups have been requested.
        assertEquals(GhostMain.class.getName(), ClassicApp.nextActivity(splash, 30).getComponent().getClassName());
        assertTrue(paths().contains("/servers/getgroups"));
    }

    @Test
    public void noNetworkShowsItsDialogAndRetryHitsTheBackendFailure() throws Exception {
        ClassicApp.startBackend();
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        // The current network is saved so it can be restored for the retry half of the test.
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network, the dialog appears before any request, as the empty request list
        // below confirms.
        shadowOf(manager).setActiveNetworkInfo(null);
        Activity splash = ClassicApp.launch();
        View dialog = awaitDialog(splash, "No internet connection");
        assertEquals("Wi-Fi settings", text(dialog, R.id.dialog_primary));
        assertEquals("Retry", text(dialog, R.id.dialog_neutral));
        dialog.findViewById(R.id.dialog_primary).performClick();
        // The primary button opens the system Wi-Fi settings.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
        assertTrue(BackendStandIn.requests().isEmpty());

        // With the network back but the backend stopped, Retry reaches the network and fails on
        // the connection, which ends in a Failed dialog.
        shadowOf(manager).setActiveNetworkInfo(network);
        BackendStandIn.stop();
        dialog.findViewById(R.id.dialog_neutral).performClick();
        View failed = awaitDialog(splash, "Failed");
        // The description must hold a line reading Error: E0 followed by two digits. (?s) lets .*
        // span the surrounding lines, and passing the text as the message prints it on a mismatch.
        assertTrue(text(failed, R.id.dialog_description), text(failed, R.id.dialog_description).matches("(?s).*Error: E0\\d\\d\n.*"));
        assertEquals("Copy logs", text(failed, R.id.dialog_primary));
        assertEquals("Retry", text(failed, R.id.dialog_secondary));
    }

    @Test
    public void refusedAccessTokenShowsE021AndRetryGoesOn() throws Exception {
        ClassicApp.startBackend();
        UserPrefs.setRegistrationToken(context, "dt-of-another-backend"); // a device token this backend never issued
        Activity splash = ClassicApp.launch();
        // The backend refuses access for that token, and the dialog reports E021.
        View failed = awaitDialog(splash, "Failed");
        assertTrue(text(failed, R.id.dialog_description).contains("Error: E021"));
        UserPrefs.setRegistrationToken(context, ""); // the stale token dropped: Retry registers the device anew
        // In this dialog the secondary button is Retry. It reruns startup, which registers the
        // device and goes on to onboarding.
        failed.findViewById(R.id.dialog_secondary).performClick();
        assertEquals(StepsActivity.class.getName(), ClassicApp.nextActivity(splash, 30).getComponent().getClassName());
    }

    @Test
    public void expiredTokenAsksToRenewAndBlockedVersionAsksToUpdate() throws Exception {
        String base = ClassicApp.startBackend();
        // A tokenized premium user whose token the backend refuses at /token/validate, so startup
        // shows the Expired Token dialog.
        UserPrefs.setTokenized(context, true);
        UserPrefs.setEnti(context, true);
        UserPrefs.setTokenId(context, "ABCDEFGHIJKLMNOP");
        UserPrefs.setTokenizedExpireTime(context, "");
        // Pointing the panel at the backend lets the renew link be checked against a known base.
        UserPrefs.setPremiumPanel(context, base + "/");
        Activity splash = ClassicApp.launch();
        View renew = awaitDialog(splash, "Expired Token");
        assertTrue(paths().contains("/token/validate"));
        assertEquals("Renew", text(renew, R.id.dialog_clue));
        renew.findViewById(R.id.dialog_clue).performClick();
        // Renew opens the panel URL with the token split into four groups joined by dashes.
        assertEquals(base + "/panel/user.php?code=ABCD-EFGH-IJKL-MNOP", shadowOf(splash).getNextStartedActivity().getDataString());

        // The second launch runs without the token check, and once blockedVersions is set the
        // backend's answer leads the splash to the update dialog.
        UserPrefs.setTokenized(context, false);
        BackendStandIn.blockedVersions = "187";
        View update = awaitDialog(ClassicApp.launch(), "Not Supported Version");
        assertEquals("Update", text(update, R.id.dialog_clue));
    }

    @Test
    public void subscriptionRestoreFindsNothingPaid() throws Exception {
        ClassicApp.startBackend();
        // All three paid flags are set before launch, and the billing answer must clear every one
        // of them.
        UserPrefs.setEnti(context, true);
        UserPrefs.setNadsPlan(context, true);
        UserPrefs.setGtokenized(context, true);
        ClassicApp.launch();
        ClassicApp.await(() -> !UserPrefs.isEnti(context) && !UserPrefs.isNadsPlan(context)
                && !UserPrefs.isGtokenized(context), 3);
        assertTrue(BackendStandIn.requests().isEmpty()); // the billing answer cleared them, before any request
        ClassicApp.await(() -> paths().contains("/access/getaccessbydevicetoken"), 30);
        // With nothing paid, access is requested with serviceType 0.
        assertTrue(request("/access/getaccessbydevicetoken").body().contains("\"serviceType\":0"));
    }

    @Test
    public void offerScreenButtonsAndCodes() throws Exception {
        ClassicApp.startBackend();
        UserPrefs.setFirstTimeLaunch(context, false); // a later launch with no rotation date: the offer is due
        Intent offerIntent = ClassicApp.nextActivity(ClassicApp.launch(), 30);
        assertEquals(TwoStateActivity.class.getName(), offerIntent.getComponent().getClassName());

        Activity offer = ClassicApp.follow(offerIntent);
        ((TextView) offer.findViewById(R.id.et_user_token_1)).setText("ABCD");
        offer.findViewById(R.id.btn_send_user_code).performClick();
        assertEquals("Invalid token", ShadowToast.getTextOfLatestToast());
        assertFalse(paths().contains("/token/validate"));
        ((TextView) offer.findViewById(R.id.et_user_token_2)).setText("EFGH");
        ((TextView) offer.findViewById(R.id.et_user_token_3)).setText("IJKL");
        ((TextView) offer.findViewById(R.id.et_user_token_4)).setText("MNOP");
        ShadowToast.reset();
        offer.findViewById(R.id.btn_send_user_code).performClick();
        ClassicApp.await(() -> ShadowToast.getTextOfLatestToast() != null, 10);
        assertEquals("Invalid token", ShadowToast.getTextOfLatestToast());
        // The full token goes to /token/validate as 16 characters with no dashes, and the
        // backend's refusal leaves the premium flag off.
        assertTrue(request("/token/validate").body().contains("ABCDEFGHIJKLMNOP"));
        assertFalse(UserPrefs.isEnti(context));
        // Close leads on to GhostMain.
        offer.findViewById(R.id.iv_close).performClick();
        assertEquals(GhostMain.class.getName(), ClassicApp.nextActivity(offer, 10).getComponent().getClassName());

        // The same intent reopens the offer for each remaining button.
        Activity again = ClassicApp.follow(offerIntent);
        again.findViewById(R.id.btn_subscribe).performClick();
        assertEquals(PremiumActivity.class.getName(), ClassicApp.nextActivity(again, 10).getComponent().getClassName());

        UserPrefs.setSimCountryIso(context, "ir"); // an Iranian SIM, with the free-trial lock on
        UserPrefs.setFilock(context, true);
        Activity iran = ClassicApp.follow(offerIntent);
        ShadowToast.reset();
        // With an ir SIM and the lock on, the free button queries /users/checktest and answers
        // with a toast instead of opening a screen.
        iran.findViewById(R.id.btn_free).performClick();
        ClassicApp.await(() -> ShadowToast.getTextOfLatestToast() != null, 10);
        assertTrue(paths().contains("/users/checktest"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("\u062f\u0648\u0631\u0647 \u0622\u0632\u0645\u0627\u06cc\u0634\u06cc"));
        assertNull(shadowOf(iran).getNextStartedActivity());
    }

    private static List<String> paths() {
        // Paths of all recorded requests, in the order BackendStandIn returns them.
        return BackendStandIn.requests().stream().map(BackendStandIn.Received::path).collect(Collectors.toList());
    }

    private static BackendStandIn.Received request(String path) {
        // Returns the first recorded request for a path. orElseThrow fails the test if that
        // request never came.
        return BackendStandIn.requests().stream().filter(r -> r.path().equals(path)).findFirst().orElseThrow();
    }

    /** The view of the ActionDialog with this title, once the screen shows it. */
    private static View awaitDialog(Activity activity, String title) throws InterruptedException {
        // A one-element array lets the polling lambda hand out the view it finds.
        View[] found = new View[1];
        ClassicApp.await(() -> {
            for (Fragment f : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
                // A dialog's view is null until it is created, so such dialogs are skipped. If
                // several dialogs share the title, the last one found wins.
                if (f instanceof ActionDialog && f.getView() != null && title.equals(text(f.getView(), R.id.dialog_title))) {
                    found[0] = f.getView();
                }
            }
            return found[0] != null;
        }, 30);
        return found[0];
    }

    /**
     * Returns the text of a TextView below root, used on dialog views.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
