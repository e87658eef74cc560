package unnamed

/** A server offered by `/servers/getmulticonfigs`: its name and its share link (the config). */
data class ServerEntry(val name: String, val config: String)
