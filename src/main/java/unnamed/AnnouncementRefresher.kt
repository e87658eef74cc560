/*
 * Refreshes the store's announcement list in two locked phases with a network fetch between them.
 * The first phase records the allowUpdates setting, drops expired entries and, on a first run,
 * stamps a UTC last-update time and seeds the list from store.filterFor. The fetch runs outside
 * the mutex. The second phase overlays fetched copies onto stored ones, then appends new appId 16
 * entries that pass the audience, version, duplicate and expiry checks.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import unnamed.CommonUtils.parseIsoDate

class AnnouncementRefresher(private val store: AnnouncementStore, private val allowUpdates: Boolean) {

    suspend operator fun invoke(effectScope: EffectScope) {
        val mutex = store.mutex
        val prefs = store.prefs
        val mutableStateFlow = store.announcements
        // The setting is saved before the early return, so even a skipped refresh records the
        // latest value.
        prefs.edit().putBoolean("allow_update_announcements", allowUpdates).apply()
        store.allowUpdatesState.value = allowUpdates
        val lastUpdate = prefs.getString("announcements_last_update", "")
        val lastUpdateEmpty = lastUpdate.isNullOrEmpty()
        // With no stored timestamp, the seeding and fetch still run even when allowUpdates is
        // false.
        if (!allowUpdates && !lastUpdateEmpty) {
            return
        }
        mutex.lock()
        try {
            store.setAnnouncements(mutableStateFlow.value.filterNot { it.isExpired(Date()) })
            if (lastUpdateEmpty) {
                val now = Date()
                // The literal Z suffix in the pattern is correct only because the formatter's zone
                // is set to UTC on the next line.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                val timestamp = simpleDateFormat.format(now)
                prefs.edit().putString("announcements_last_update", timestamp).apply()
                store.setAnnouncements(mutableStateFlow.value + store.filterFor(timestamp))
            }
        } finally {
            mutex.unlock(null)
        }
        // runCatching turns any fetch exception into null, so a failed fetch and an empty result
        // both end the run after only the first phase.
        val fetched = runCatching { store.fetch() }.getOrNull()
        if (fetched.isNullOrEmpty()) {
            return
        }
        // The mutex is not held during the fetch, so the flow value is read again below instead of
        // reusing an earlier snapshot.
        mutex.lock()
        try {
            // Refresh stored announcements with the fetched versions, keeping the local read and closed state
            val fetchedById = fetched.filter { it.appId == 16 }.associateBy { it.announcementId }
            val merged = mutableStateFlow.value.map { stored ->
                val fetchedCopy = fetchedById[stored.announcementId]
                if (fetchedCopy != null) {
                    fetchedCopy.copy(read = stored.read, pinnedClosed = stored.pinnedClosed)
                } else {
                    stored
                }
            }
            val pruned = merged.filterNot { it.isExpired(Date()) }
            // The store is written only when the pruned list is not equal to the current one.
            if (pruned != mutableStateFlow.value) {
                store.setAnnouncements(pruned)
            }
            // The top pinned item is taken from the fetched appId 16 entries only. It is
            // added without any timestamp check.
            val firstAnnouncement = fetched.filter { it.isPinned && it.appId == 16 }
                .sortedWith(Announcement.DEFAULT)
                .firstOrNull()
            val result = ArrayList<Announcement>()
            if (firstAnnouncement != null) {
                result.add(firstAnnouncement)
            }
            // A missing or unparseable timestamp falls back to Date(0), so every parseable fetched
            // timestamp counts as newer. On a first run, the value read here is the one written
            // above, so only entries stamped after that moment pass.
            val lastUpdateTime = parseIsoDate(prefs.getString("announcements_last_update", "") ?: "") ?: Date(0L)
            for (fetchedAnnouncement in fetched) {
                var announcement = fetchedAnnouncement
                if (announcement.appId != 16) continue
                // Fetched entries whose timestamp cannot be parsed are skipped.
                val isoDate = parseIsoDate(announcement.timestamp) ?: continue
                // after() is strict, so an entry stamped exactly at the last update is not added.
                // The top pinned entry is excluded because it is already first in result.
                if (isoDate.after(lastUpdateTime) &&
                    (firstAnnouncement == null || announcement.announcementId != firstAnnouncement.announcementId)
                ) {
                    // Only one pinned announcement stays open; further pinned ones arrive closed
                    if (announcement.isPinned && firstAnnouncement != null) {
                        announcement = announcement.copy(pinnedClosed = true)
                    }
                    result.add(announcement)
                }
            }
            val current = mutableStateFlow.value
            val now = Date()
            val accepted = ArrayList<Announcement>()
            for (candidate in result) {
                var hidden: Boolean
                // forAll entries skip the include, exclude and version checks entirely.
                if (!candidate.forAll) {
                    // A blank include imposes no restriction. A non-blank one must match the
                    // store.
                    hidden = !candidate.include.isBlank() && !store.matches(candidate.include)
                    // A matching exclude hides the entry even when include also matched.
                    if (!candidate.exclude.isBlank() && store.matches(candidate.exclude)) {
                        hidden = true
                    }
                    if (!candidate.filteredVersion.isBlank()) {
                        // For example, "100, 200,x" parses to [100, 200] and is kept, while
                        // "100,x" parses to [100] and is hidden. A list with no integers hides the
                        // entry.
                        val codes = candidate.filteredVersion.split(',').mapNotNull { it.trim().toIntOrNull() }
                        if (!codes.contains(200)) {
                            hidden = true
                        }
                    }
                } else {
                    hidden = false
                }
                // Already known or expired announcements are not added again
                if (current.any { it.announcementId == candidate.announcementId }) {
                    hidden = true
                }
                if (candidate.isExpired(now)) {
                    hidden = true
                }
                if (!hidden) {
                    accepted.add(candidate)
                }
            }
            // distinctBy keeps the first occurrence, so the top pinned entry wins over later
            // duplicates.
            val newAnnouncements = accepted.distinctBy { it.announcementId }
            if (newAnnouncements.isNotEmpty()) {
                // New entries are appended after the existing ones, in result order.
                store.setAnnouncements(current + newAnnouncements)
            }
        } finally {
            mutex.unlock(null)
        }
    }
}
