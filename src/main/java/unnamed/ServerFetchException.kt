package unnamed

/** The server list could not be fetched. */
class ServerFetchException(message: String? = null) : Exception(message)
