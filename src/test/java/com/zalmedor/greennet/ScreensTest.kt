/*
 * Reaches the licence, settings, announcements and location-picker screens from home by clicking,
 * and finds nodes by text, by kind, or by a paint marker in a node's toString. Typing bypasses the
 * keyboard: type invokes the first TextField's onValueChange handler with the whole new text.
 * Checks read the composition, the requests BackendStandIn received, AppServices' view models and
 * prefs, started intents, and Robolectric's ShadowLog.
 */
package com.zalmedor.greennet

import android.view.ViewGroup
import backend.BackendStandIn
import com.zalmedor.greennet.GreenNetRun.await
import com.zalmedor.greennet.GreenNetRun.received
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.StateFlow
import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.zalmedor.greennet.GreenNetRun.startBackend
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import unnamed.AppServices
import unnamed.ComposeHost
import unnamed.Composition
import unnamed.ConnectionPhase
import unnamed.ModifierElement
import unnamed.PaywallReason
import unnamed.UiNode
import unnamed.r61

/** GreenNet's other screens (licence, account, settings, announcements, location picker) as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private var started: ActivityController<MainActivity>? = null

    @Before
    fun backend() {
        startBackend()
    }

    @After
    fun stopBackend() {
        started?.pause()?.stop()?.destroy()
        BackendStandIn.stop()
    }

    private fun home() = GreenNetRun.home().let { (controller, screen) -> started = controller; screen }

    /** Types into the screen's text field as the keyboard would (the field's onValueChange gets the new text). */
    private fun type(screen: Composition, text: String) {
        // Depth-first search that returns the first node of kind TextField, or null if there is
        // none.
        fun field(node: UiNode): UiNode? = if (node.kind == "TextField") node else node.children.firstNotNullOfOrNull { field(it) }
        // Looks up the handler again on each call, so the await below sees it once the field is
        // enabled and recomposed.
        fun onValueChange() = field(screen.root())?.modifier?.elements()?.filterIsInstance<ModifierElement>()?.firstOrNull { it.name == "onValueChange" }
        // A field is typed into once it is enabled.
        await { onValueChange() != null }
        (onValueChange()!!.args[0] as r61).invoke(text)
    }

    @Test
    fun aLicenceCodeOfSixteenCharactersIsCheckedAndRefused() {
        val screen = home()
        screen.click("Account")
        await { screen.find("Licence code") != null }
        screen.click("Licence code")
        await { screen.find("Enter your licence code") != null }
        // Eight characters: after a second of main-looper time, no /license/activate request has
        // been sent.
        type(screen, "ABCD1234")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(received("/license/activate").isEmpty())
        // At sixteen characters the check runs once: Checking... shows, then the refusal, with
        // exactly one request and no licence stored.
        type(screen, "ABCD1234EFGH5678")
        await { screen.find("Checking...") != null }
        await { screen.find("This licence code is not valid.") != null }
        assertEquals(1, received("/license/activate").size)
        assertNull(AppServices.billingManager().license.value)
        // Without a backend the check cannot run: the no-internet message shows instead.
        BackendStandIn.stop()
        // A different code is typed, so a new check is attempted with the backend stopped.
        type(screen, "ZZZZ1234EFGH5678")
        await { screen.find("No internet connection. Check your network and try again.") != null }
    }

    @Test
    fun settingsSaveTheThemeRefuseAFreeUserAndOpenTheirLinks() {
        val screen = home()
        // The activity is taken now, before the theme change recreates it.
        val activity = started!!.get()
        screen.click("Settings")
        await { screen.find("Kill switch") != null }
        // A premium-only toggle sends a free user to the paywall.
        screen.click("Kill switch")
        // Checked with no await: the click on the premium-only toggle sets paywallReason to
        // UPGRADE synchronously.
        assertEquals(PaywallReason.UPGRADE, AppServices.vpnController().paywallReason.value)
        // About shows the version the code reports to the backend.
        assertTrue(screen.texts().contains("Version 2.0.0"))
        screen.click("Privacy policy")
        assertEquals(Uri.parse("https://example.com/privacy"), shadowOf(activity).nextStartedActivity.data)
        // Contact support opens the help desk for a user with no stored token.
        screen.click("Contact support")
        assertEquals(Uri.parse("https://t.me/example_helpdesk"), shadowOf(activity).nextStartedActivity.data)
        screen.click("Dark")
        assertEquals("dark", AppServices.prefsStore().preferences.getString("appearance", null))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The activity is made again in night mode, and its screens take the dark palette: home's dark surface.
        fun recreated() = (started!!.get().window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHost).composition
        // recreated() fetches the composition again through started each time, because the
        // night-mode switch replaces the activity and its ComposeHost; it polls the dump until
        // home's surface shows the dark background.
        await { recreated().dump().contains("Box fillMaxSize background[ff16211a") }
    }

    @Test
    fun theBannerIsDismissedAndTheBellOpensTheListWhereReadingIsRemembered() {
        val screen = home()
        // The welcome message is seeded, the backend stand-in's two are merged in.
        await { screen.find("3") != null }
        // The pinned one shows as a banner until it is dismissed.
        fun close(node: UiNode): UiNode? = if (node.toString().contains("paint[close]")) node else node.children.firstNotNullOfOrNull { close(it) }
        // The close button is found by the paint[close] marker in a node's toString, not by text.
        screen.click(close(screen.root()))
        await { screen.find("Maintenance") == null }
        // Dismissing the banner marks the Maintenance announcement as pinnedClosed in the view
        // model.
        assertTrue(AppServices.announcementsViewModel().announcements.value.single { it.title == "Maintenance" }.pinnedClosed)
        screen.click("Announcements")
        await { screen.find("New servers in Finland") != null }
        screen.click("New servers in Finland")
        // Reading one announcement turns the badge from 3 to 2.
        await { screen.find("2") != null }
        // Back closes the list.
        started!!.get().onBackPressedDispatcher.onBackPressed()
        await { screen.find("New servers in Finland") == null }
        // After Back, only the opened announcement is marked read.
        assertEquals(listOf("New servers in Finland"), AppServices.announcementsViewModel().announcements.value.filter { it.read }.map { it.title })
        // The list is stored with what was read.
        assertTrue(AppServices.prefsStore().preferences.getString("announcements", "")!!.contains("\"read\":true"))
        // Above nine unread, the badge says "9+".
        val viewModel = AppServices.announcementsViewModel()
        // Adds eight announcements, one from each filterFor call; together with the 2 unread ones
        // that makes 10, above nine, so the badge shows 9+.
        viewModel.setAnnouncements(viewModel.announcements.value + (1..8).map { viewModel.filterFor("2026-01-0${it}T00:00:00Z").single() })
        await { screen.find("9+") != null }
    }

    @Test
    fun anAnnouncementsButtonOpensItsLinkOrTheScreenItNames() {
        val screen = home()
        await { screen.find("3") != null }
        screen.click("Announcements")
        await { screen.find("Read more") != null }
        screen.click("Read more")
        // Read more starts an activity whose Uri ends with the announcement's news path.
        assertTrue(shadowOf(started!!.get()).nextStartedActivity.data.toString().endsWith("/news/helsinki"))
        // Open settings stays in the app and shows the settings screen, which is recognised by
        // Privacy policy.
        screen.click("Open settings")
        await { screen.find("Privacy policy") != null }
    }

    @Test
    fun theLocationPickerSearchFiltersByName() {
        val screen = home()
        await { (AppServices.groupRepository().connectionState as StateFlow<*>).value.let { it is List<*> && it.isNotEmpty() } }
        screen.click("Current location")
        await { screen.find("United Kingdom, London") != null }
        // The search button is found by the paint[Filled.Search] marker in a node's toString.
        fun byIcon(node: UiNode): UiNode? = if (node.toString().contains("paint[Filled.Search]")) node else node.children.firstNotNullOfOrNull { byIcon(it) }
        screen.click(byIcon(screen.root()))
        // Walks the tree level by level, each level being the children of the one before, until a
        // level is empty, and waits until any node is a TextField.
        await { screen.root().let { root -> generateSequence(listOf(root)) { it.flatMap { n -> n.children }.ifEmpty { null } }.flatten().any { it.kind == "TextField" } } }
        // hel filters by name: London is removed and Helsinki stays.
        type(screen, "hel")
        await { screen.find("United Kingdom, London") == null }
        assertTrue(screen.texts().contains("Finland, Helsinki"))
    }

    @Test
    fun theReviewRequestGoesToTheReviewStandInWhoseFailureIsHandled() {
        home()
        val controller = AppServices.vpnController()
        // Setting showRatingPrompt directly starts the review request without going through the
        // UI.
        controller.showRatingPrompt.value = true
        // Waits for the GreenNet log line that reports review unavailable with code -1, then
        // expects the prompt flag back at false.
        await { ShadowLog.getLogsForTag("GreenNet").any { it.msg.startsWith("In-app review unavailable (-1)") } }
        assertEquals(false, controller.showRatingPrompt.value)
    }
}
