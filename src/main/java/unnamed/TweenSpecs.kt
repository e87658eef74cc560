/*
 * Holds three timed animation specs and animates a value to its target when the UI interaction
 * changes. animateTo picks a spec from the new interaction if there is one. Otherwise it picks
 * from the interaction that ended, and it snaps instantly when no spec applies.
 */
package unnamed

object TweenSpecs {
    val slideInSpec: TimedSpec<DpValue>
    val sizeSpec: TimedSpec<DpValue>
    val alphaSpec: TimedSpec<DpValue>

    suspend fun animateTo(
        animatable: AnimatedValue,
        value: Float,
        from: UiInteraction?,
        to: UiInteraction?,
    ) {
        // For example, to = HoveredState uses slideInSpec whatever from is. With to = null and
        // from = HoveredState, alphaSpec is used. An unrecognised non-null to snaps, even if from
        // is known.
        val spec = if (to != null) {
            if (to is PressedState || to is DraggedState || to is HoveredState || to is FocusedState) {
                slideInSpec
            } else null
        } else if (from != null) {
            if (from is PressedState || from is DraggedState) {
                sizeSpec
            } else {
                if (from is HoveredState) {
                    alphaSpec
                } else {
                    if (from is FocusedState) sizeSpec else null
                }
            }
        } else {
            null
        }
        if (spec != null) {
            animatable.animateTo(DpValue(value), spec)
        } else {
            animatable.snapTo(DpValue(value))
        }
    }

    init {
        // slideInSpec and alphaSpec share 120 and sizeSpec uses 150. Only slideInSpec uses
        // DefaultEasing; the other two use this curve.
        val curve = BezierEasing(0.4f, 0.0f, 0.6f, 1.0f)
        val i = 120
        val easing = DefaultEasing.instance
        slideInSpec = TimedSpec(i, 0, easing)
        sizeSpec = TimedSpec(150, 0, curve)
        alphaSpec = TimedSpec(i, 0, curve)
    }
}
