/*
 * Drag node that sends input and settle passes through stateHolder.runDrag and keeps contentSource
 * set to either layoutState or a default animated behavior built for the layout node's density.
 * stateHolder is lateinit and is read by input handling, settling and the default build, so it
 * must be set before any of them run.
 */
package unnamed

import kotlin.jvm.internal.Ref

class LayoutDirectionNode(
	filter: (PointerChange) -> Boolean,
	enabled: Boolean,
	interactionSource: InteractionTracker?,
	dragOrientation: Orientation,
) : BaseDragNode(filter, enabled, interactionSource, dragOrientation) {

	lateinit var stateHolder: StateHolder
	var layoutState: ContentSource? = null
	var contentSource: DragBehavior? = null
	var lastDensity: Density? = null

	override fun onCreateNode()
	{
		// With a null layoutState this builds the default, which reads stateHolder and the layout
		// node's density.
		updateContentSource(layoutState)
	}

	override suspend fun handleInput(block: DragBlock) {
		StateHolder.runDrag(stateHolder, DragRunner(block, this, null))
	}

	override fun onDensityChanged() {
		resetPointerInput()
		if(isAttached) {
			val density = requireLayoutNode(this).density
			val previous = lastDensity
			// Rebuild the default behavior only when the density really changed.
			if (previous == null || previous != density) {
				lastDensity = density
				updateContentSource(layoutState)
			}
		}
	}

	override fun isValueSet(): Boolean {
		val sth = stateHolder
		return (sth.targetState as ObservableValue).value != null
	}

	/** Runs a settle pass starting from [value] and returns what is left of it afterwards. */
	suspend fun animateToValue(value: Float): Float {
		// The FloatRef lets SettleRunner write back the remaining amount; if it never writes,
		// value comes back unchanged.
		val w = Ref.FloatRef()
		w.element = value
		StateHolder.runDrag(stateHolder, SettleRunner(this, w, value, null))
		return w.element
	}

	fun isRtlHorizontal(): Boolean {
		return requireLayoutNode(this).layoutDirection == LayoutDirection.Rtl && orientation == Orientation.Horizontal
	}

	/** Uses [source] when given, else builds the default behavior for the current density. */
	fun updateContentSource(source: ContentSource?) {
		var behavior: DragBehavior? = source
		if (source == null) {
			val a = ComposeDefaults.spacing
			val b = ComposeDefaults.defaultAction
			val density = requireLayoutNode(this).density
			// Recorded so onDensityChanged rebuilds only when the density later differs from this
			// one.
			lastDensity = density
			val e0 = stateHolder
			val v = ConverterHolder.defaultConverter
			val z = ConfigHolder(density, 0)
			val dj = TimerConfig(e0, b, z, 3)
			behavior = AnimatedFloatSource(dj, v, a)
		}
		contentSource = behavior
	}
}
