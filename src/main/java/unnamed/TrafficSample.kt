package unnamed

/** One reading of the tunnel's byte counters (TProxy stats: bytes sent, bytes received). */
class TrafficSample(@JvmField val upBytes: Long, @JvmField val downBytes: Long)
