package unnamed

/**
 * A server group (location) of the backend's `/servers/getgroups` list: id, name, flag image, service access type
 * ("4" free, "5" premium), group status and server count. Java callers read the fields directly.
 */
data class LocationInfo(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val image: String,
    @JvmField val access: String,
    @JvmField val status: String,
    @JvmField val count: String,
) {
    /** The flag's country code, as the location picker and the connect card read it. */
    @JvmField
    val code: String = image

    @JvmField
    val countryCode: String = image

    /** The key of the name's translation (LocationNames). */
    @JvmField
    val nameRes: String = name

    val isPremium: Boolean
        get() = access == PREMIUM_ACCESS

    fun isEmpty(): Boolean = id.isEmpty()

    /** The built-in choices (and an empty group) are no real locations: they stay out of the recent list. */
    fun isPlaceholder(): Boolean = isEmpty() || id == NONE.id || id == FALLBACK.id || id == "403"

    /** The exit address is shown under a real location only. */
    fun showsAddress(): Boolean = !isPlaceholder()

    fun getType(): LocationType = if (isPremium) LocationType.PREMIUM else LocationType.FREE

    companion object {
        private const val PREMIUM_ACCESS = "5"

        /** The free built-in choice: the backend picks a free server ("optimized" in the picker). */
        @JvmField
        val NONE = LocationInfo("20", "Optimal Location", "optimized", "4", "1", "")

        /** The premium built-in choice: the fastest server of all ("fastest" in the picker). */
        @JvmField
        val FALLBACK = LocationInfo("21", "The Fastest Server", "fastest", "5", "1", "")

        /** The group asked for when a location's id is not numeric. */
        @JvmField
        val DEFAULT = NONE

        @JvmField
        val optimized = NONE

        @JvmField
        val fastest = FALLBACK
    }
}
