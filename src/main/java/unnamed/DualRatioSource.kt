/*
 * Combines two ratio sources into one factor, so that an invalid value from either source never
 * reaches a caller.
 */
package unnamed

/**
 * 组合两个比例来源：取值时优先 [primary]，无效时取 [secondary]，都无效则为 1.0。
 */
class DualRatioSource {

    val primary: RatioSource
    val secondary: RatioSource

    constructor(primary: RatioSource, secondary: RatioSource) {
        this.primary = primary
        this.secondary = secondary
    }

    /** 返回第一个落在 [0, 1] 内的比例，否则返回 1.0（不缩放）。 */
    fun ratio(): Double {
        primary.ratio()?.let {
            val value = it.toDouble()
            // The bounds are inclusive. For example, if primary gives 1.2 and secondary 0.5, the
            // result is 0.5; a null from either source also moves on to the next.
            if (0.0 <= value && value <= 1.0) return value
        }
        secondary.ratio()?.let {
            val value = it.toDouble()
            if (0.0 <= value && value <= 1.0) return value
        }
        return 1.0
    }

    /** 先更新 [primary]，再更新 [secondary]。 */
    suspend fun update() {
        primary.update()
        secondary.update()
    }
}
