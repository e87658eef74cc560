/*
 * Launches MainActivity through Robolectric, either from the launcher intent or from an intent
 * built with extras, and checks how it reacts. Checks read the shared AppServices controller and
 * prefs store, AppCompatDelegate's night mode, or the intents the shadow activity records as
 * started. The controller is kept so that teardown destroys the activity before BackendStandIn
 * stops.
 */
package com.zalmedor.greennet

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import backend.BackendStandIn
import com.zalmedor.greennet.GreenNetRun.await
import com.zalmedor.greennet.GreenNetRun.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppServices
import unnamed.ComposeHost
import unnamed.ConnectionPhase
import unnamed.PaywallReason

/** MainActivity as the launcher starts it: its content runs the launch, and its intents and stored theme are followed. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        startBackend()
    }

    private var started: ActivityController<MainActivity>? = null

    @After
    fun stopBackend() {
        // The activity goes away with its composition, so nothing of this test recomposes in the next one.
        started?.pause()?.stop()?.destroy()
        BackendStandIn.stop()
    }

    /**
     * With no argument this uses the manifest's launcher intent. setup() creates, starts and
     * resumes the activity, and the controller is stored for teardown.
     */
    private fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { started = it }.get()

    /**
     * The ComposeHost is taken as the first child of android.R.id.content.
     */
    private fun host(activity: MainActivity) =
        activity.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHost

    @Test
    fun itsContentRunsTheLaunchSequence() {
        val activity = launch()
        // The app name is read only after the launch reaches READY.
        await { AppServices.vpnController().connectionPhase.value == ConnectionPhase.READY }
        assertTrue(host(activity).composition.texts().contains("GreenNet"))
    }

    @Test
    fun aPaywallIntentOpensThePaywallForAFreeUser() {
        launch(Intent(app, MainActivity::class.java).putExtra("open_paywall", true))
        // This is checked with no await, so the open_paywall extra must already be handled by the
        // time setup() returns.
        assertEquals(PaywallReason.UPGRADE, AppServices.vpnController().paywallReason.value)
    }

    @Test
    fun onlyHttpsPushLinksOpenABrowser() {
        val activity = launch(Intent(app, MainActivity::class.java).putExtra("push_url", "http://example.com/offer"))
        // An http push_url starts nothing; the https one, delivered through onNewIntent, starts an
        // ACTION_VIEW with that exact Uri.
        assertNull(shadowOf(activity).nextStartedActivity)
        activity.onNewIntent(Intent().putExtra("push_url", "https://example.com/offer"))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://example.com/offer"), opened.data)
    }

    @Test
    fun theStoredAppearancePicksTheTheme() {
        // Written with commit() before the launch, so the stored value is already there when the
        // activity is created.
        AppServices.prefsStore().prefs.edit().putString("appearance", "dark").commit()
        launch()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
