package unnamed

/** A server that answered the probe: its name, share link and connect time. */
data class ProbeResult(val name: String, val config: String, val latencyMs: Long)
