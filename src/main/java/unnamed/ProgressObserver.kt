/*
 * Runs a one-argument suspend step that moves a progress controller toward a target. It first
 * records the target as pending and runs two progress jobs through the scope runner. Then, if the
 * controller accepts the target, it snaps the offset and both target states to it.
 */
package unnamed

class ProgressObserver(
    @JvmField val progress: ProgressController?,
    @JvmField val target: TargetValue?,
    @JvmField val action: TargetAction?,
    completion: CoroutineFrame?
) : SuspendLambdaBase(1, completion), OneArgFunction {

    /**
     * Set before the scope runner call, so a resumption skips straight to the acceptance check.
     */
    @JvmField var started: Boolean = false

    override fun call(p0: Any?): Any? {
        val completion = p0 as CoroutineFrame?
        return ProgressObserver(progress, target, action, completion).invokeStep(UnitResult.INSTANCE)
    }

    override fun invokeStep(result: Any?): Any? {
        val started = this.started
        val target = this.target
        val progress = this.progress

        if (started) {
            if (!started) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            (progress!!.pendingTarget as ObservableValue).setValue(target)
            val trafficFlow = ProgressLambda(progress, 3.toByte())
            val trafficFlow2 = ProgressTask(action, progress, null, 4.toByte())
            this.started = true
            val outcome = ScopeRunner.runWith(trafficFlow, trafficFlow2, this)
            val ze = CoroutineStates.COROUTINE_SUSPENDED
            if (outcome == ze) {
                return ze
            }
        }

        // The offset comes from the target's anchor position, sent with the current velocity; a
        // rejected target leaves every state unchanged.
        if ((progress!!.acceptsTarget as OneArgFunction).call(target) as Boolean) {
            val position = progress.anchors().positionOf(target)
            (progress.offsetSink as ValueSink).accept(position, (progress.velocityState as NumberState).current())
            (progress.currentTarget as ObservableValue).setValue(target)
            (progress.settledTarget as ObservableValue).setValue(target)
        }
        return UnitResult.INSTANCE
    }
}
