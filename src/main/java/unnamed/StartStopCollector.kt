package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/**
 * Maps the current subscriber count to sharing commands: start while there are
 * subscribers, otherwise stop at once and reset the replay cache only after waiting forever.
 */
internal fun StartStopCollector.subscriptionCommands(): suspend FlowCollector<SharingCommand>.(Int) -> Unit = { count ->
	if (count > 0) {
		emit(SharingCommand.START)
	} else {
		delay(0L)

		// STOP ends the upstream but keeps the replay cache, so new subscribers still get the last
		// value.
		emit(SharingCommand.STOP)

		// Forever
		delay(Long.MAX_VALUE)
		emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
	}
}
