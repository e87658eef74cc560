package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Completion handler that releases this holder, whatever the cause. */
internal fun <T> ResourceHolder.releaseOnCompletion(): suspend FlowCollector<T>.(Throwable?) -> Unit = {
	release()
}

/** Runs the receiving task; the flag is not used. */
internal val runTask: suspend SuspendTask.(Boolean) -> Any? = {
	SuspendTask.execute(this)
}
