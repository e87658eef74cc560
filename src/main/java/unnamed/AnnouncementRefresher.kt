package unnamed

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import unnamed.CommonUtils.parseIsoDate

/**
 * Prunes, seeds and merges announcements in the store. Every change to the store's list happens
 * while holding store.mutex.
 */
class AnnouncementRefresher(private val store: AnnouncementStore, private val allowUpdates: Boolean) {

    suspend operator fun invoke(effectScope: EffectScope) {
        val mutex = store.mutex
        val prefs = store.prefs
        val mutableStateFlow = store.announcements
        // The flag is saved before any early return, so the setting is kept even when this run
        // does nothing else.
        prefs.edit().putBoolean("allow_update_announcements", allowUpdates).apply()
        store.allowUpdatesState.value = allowUpdates
        val lastUpdate = prefs.getString("announcements_last_update", "")
        val lastUpdateEmpty = lastUpdate.isNullOrEmpty()
        // With updates off, only the very first run (no recorded last update) goes on to seed and
        // fetch. Later runs do not even prune.
        if (!allowUpdates && !lastUpdateEmpty) {
            return
        }
        mutex.lock()
        try {
            store.setAnnouncements(mutableStateFlow.value.filterNot { it.isExpired(Date()) })
            if (lastUpdateEmpty) {
                val iso = Date()
                // The literal 'Z' is correct only because the zone is forced to UTC on the next
                // line.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                val format = simpleDateFormat.format(iso)
                prefs.edit().putString("announcements_last_update", format).apply()
                store.setAnnouncements(mutableStateFlow.value + store.filterFor(format))
            }
        } finally {
            // The lock is released before the network fetch, so the fetch never holds the mutex.
            mutex.unlock(null)
        }
        // Any exception from fetch is treated the same as an empty result: the stored list stays
        // as pruned above.
        val fetchSync = runCatching { store.fetch() }.getOrNull()
        if (fetchSync.isNullOrEmpty()) {
            return
        }
        mutex.lock()
        try {
            // Refresh stored announcements with the fetched versions, keeping the local read and closed state
            val linkedHashMap = fetchSync.filter { it.appId == 16 }.associateBy { it.announcementId }
            val arrayList3 = mutableStateFlow.value.map { next3 ->
                val announcement2 = linkedHashMap[next3.announcementId]
                if (announcement2 != null) {
                    announcement2.copy(read = next3.read, pinnedClosed = next3.pinnedClosed)
                } else {
                    next3
                }
            }
            val arrayList2 = arrayList3.filterNot { it.isExpired(Date()) }
            // setAnnouncements is skipped when merging and pruning left the list unchanged.
            if (arrayList2 != mutableStateFlow.value) {
                store.setAnnouncements(arrayList2)
            }
            // The top pinned item is taken from the fetched appId 16 entries only. It is
            // added without any timestamp check.
            val firstAnnouncement = fetchSync.filter { it.isPinned && it.appId == 16 }
                .sortedWith(Announcement.DEFAULT)
                .firstOrNull()
            val result = ArrayList<Announcement>()
            if (firstAnnouncement != null) {
                result.add(firstAnnouncement)
            }
            // A missing or unparseable last update falls back to the epoch, so every timestamped
            // entry counts as new.
            val lastUpdateTime = parseIsoDate(prefs.getString("announcements_last_update", "") ?: "") ?: Date(0L)
            for (next6 in fetchSync) {
                var announcement3 = next6
                if (announcement3.appId != 16) continue
                // Entries whose timestamp does not parse are never added.
                val isoDate = parseIsoDate(announcement3.timestamp) ?: continue
                if (isoDate.after(lastUpdateTime) &&
                    (firstAnnouncement == null || announcement3.announcementId != firstAnnouncement.announcementId)
                ) {
                    // Only one pinned announcement stays open; further pinned ones arrive closed
                    if (announcement3.isPinned && firstAnnouncement != null) {
                        announcement3 = announcement3.copy(pinnedClosed = true)
                    }
                    result.add(announcement3)
                }
            }
            // This snapshot already includes the merge written earlier under the same lock.
            val current = mutableStateFlow.value
            val now = Date()
            val accepted = ArrayList<Announcement>()
            for (candidate in result) {
                var hidden: Boolean
                // Bypassing targeting skips the conditions and codes, but not the known and expiry
                // checks below.
                if (!candidate.forAll) {
                    hidden = !candidate.include.isBlank() && !store.matches(candidate.include)
                    if (!candidate.exclude.isBlank() && store.matches(candidate.exclude)) {
                        hidden = true
                    }
                    if (!candidate.filteredVersion.isBlank()) {
                        // Codes that are not numbers are dropped. "100, 200,x" gives [100, 200]
                        // and passes, while "x" gives [] and hides the entry.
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
            // The first occurrence of an id wins, so the pinned entry added first is kept over a
            // later copy.
            val copyOfRange = accepted.distinctBy { it.announcementId }
            if (copyOfRange.isNotEmpty()) {
                store.setAnnouncements(current + copyOfRange)
            }
        } finally {
            mutex.unlock(null)
        }
    }
}
