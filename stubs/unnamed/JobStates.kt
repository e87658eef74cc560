// Stands in for kotlinx.coroutines.JobSupport (wl1) as the Kotlin files read it through Job: R = its state, an
// Incomplete (lg1) until the job completes; f = Deferred.getCompleted.
package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job

typealias wl1 = Job

interface lg1

private object IncompleteState : lg1

/** The job's state: Incomplete (lg1) while it runs, the job itself once it has completed. */
fun Job.R(): Any = if (isCompleted) this else IncompleteState

@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Deferred<T>.f(): T = getCompleted()
