package unnamed

object ServerErrors {
    /** Neither the group nor its fallback has a server that answered. */
    val noWorkingServer: Exception
        get() = IllegalStateException("No working server")
}
