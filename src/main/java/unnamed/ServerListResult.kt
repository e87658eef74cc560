package unnamed

/** The share links of the servers that answered, best first, and the group they belong to. */
data class ServerListResult(val servers: List<Any?>, val group: LocationInfo)
