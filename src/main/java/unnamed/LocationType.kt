package unnamed

/** The sections of the location picker a location belongs to. */
enum class LocationType {
    FREE,
    PREMIUM,
    RECOMMENDED,
}
