package unnamed

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate

/** The stored appearance (preference "appearance"): follow the system, or always light or dark. */
enum class ThemeMode(@JvmField val key: String, private val nightMode: Int) {
    SYSTEM("system", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
    LIGHT("light", AppCompatDelegate.MODE_NIGHT_NO),
    DARK("dark", AppCompatDelegate.MODE_NIGHT_YES);

    /** Applies the mode to the app's night setting. */
    @Suppress("UNUSED_PARAMETER")
    fun apply(activity: Activity) = AppCompatDelegate.setDefaultNightMode(nightMode)

    companion object {
        @JvmField val ENTRIES: List<ThemeMode> = entries
    }
}
