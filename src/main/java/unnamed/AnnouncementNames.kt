// Kotlin-side names of the announcement code: the LaunchedEffect's scope and Announcement's Kotlin copy form.
package unnamed

import kotlinx.coroutines.CoroutineScope

/** The scope a LaunchedEffect block runs in. */
typealias EffectScope = CoroutineScope

/** Announcement.copy(read = .., pinnedClosed = ..): hands on to the static copy (mask 0 takes both values given). */
fun Announcement.copy(read: Boolean = this.read, pinnedClosed: Boolean = this.pinnedClosed): Announcement =
    Announcement.copy(this, read, pinnedClosed, 0)
