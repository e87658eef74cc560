package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import org.json.JSONArray
import org.json.JSONObject

/**
 * The announcements store: the stored list (kept in [prefs] as JSON), whether announcements are on, the overlay shown
 * over the app (notification list or one banner) and the screen an announcement asks to open. AnnouncementRefresher
 * prunes, seeds and merges the list from the server's /config/announces. (AnnouncementStore is its other name.)
 */
class AnnouncementsViewModel(private val context: Context, @JvmField val prefs: SharedPreferences, private val apiClient: ApiClient) {
    /** Every change to [announcements] is made while holding this. */
    @JvmField val mutex = Mutex()

    @JvmField val announcements: MutableStateFlow<List<Announcement>> = MutableStateFlow(load())

    @JvmField val allowUpdatesState: MutableStateFlow<Boolean> = MutableStateFlow(prefs.getBoolean("allow_update_announcements", true))

    /** Whether announcements are shown at all (the server's allowUpdateAnnouncements, as last stored). */
    @JvmField val isEnabled: StateFlow<Boolean> = allowUpdatesState

    /** The overlay over the app: NotificationListContent, BannerContent, or null when nothing is shown. */
    @JvmField val overlayState = StateFlowCell<AnnouncementOverlay?>(null)

    /** The screen an announcement's "activity" action asks the app to open. */
    @JvmField val navigation = StateFlowCell<AppScreen?>(null)

    /** Replaces the list and stores it. */
    fun setAnnouncements(list: List<Announcement>) {
        announcements.value = list
        val array = JSONArray()
        for (announcement in list) {
            array.put(announcement.toJson())
        }
        prefs.edit().putString("announcements", array.toString()).apply()
    }

    /** The entries seeded on the very first run, stamped with [timestamp]: the welcome message. */
    fun filterFor(timestamp: String): List<Announcement> = listOf(
        Announcement(
            1, 16, false, false, "desc", "none", false, "Welcome to the GreenNet",
            "Hi \u2764\nWith GreenNet we provide you with high-speed servers in ever expanding locations all around the world.\n\nStay safe",
            false, "", "", true, "", "", timestamp, "0", "", "", false, false
        )
    )

    /** The server's announcements (every app's; the caller keeps app 16's). */
    suspend fun fetch(): List<Announcement> {
        val response = apiClient.postJson("/config/announces", JSONObject())
        val list = response.optJSONArray("d") ?: return emptyList()
        return (0 until list.length()).map { CommonUtils.parseAnnouncement(list.getJSONObject(it)) }
    }

    /**
     * Whether this device is in [audience]: "country", "country_connection" or "country_connection_mccmnc" (lower
     * case, e.g. "ir", "de_wifi"). An unknown device value never matches.
     */
    fun matches(audience: String): Boolean {
        val codes = audience.split("_")
        val telephony = context.getSystemService(TelephonyManager::class.java)
        val country = runCatching { telephony?.simCountryIso.orEmpty() }.getOrDefault("").lowercase()
        if (country.isEmpty() || country != codes[0]) return false
        if (codes.size >= 2 && connectionType().let { it.isEmpty() || it != codes[1] }) return false
        if (codes.size >= 3) {
            val mccMnc = runCatching { telephony?.simOperator.orEmpty() }.getOrDefault("")
            if (mccMnc.isEmpty() || mccMnc != codes[2]) return false
        }
        return true
    }

    fun isConditionMet(condition: String): Boolean = matches(condition)

    private fun connectionType(): String {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val caps = cm?.getNetworkCapabilities(cm.activeNetwork) ?: return ""
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
    }

    private fun load(): List<Announcement> {
        val stored = prefs.getString("announcements", null) ?: return emptyList()
        return runCatching {
            val array = JSONArray(stored)
            (0 until array.length()).map { CommonUtils.parseAnnouncement(array.getJSONObject(it)) }
        }.getOrDefault(emptyList())
    }
}

typealias AnnouncementStore = AnnouncementsViewModel
