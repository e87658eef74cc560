package unnamed

/** The backend's answer to a server request was not usable. */
class ServerResponseException(message: String? = null) : Exception(message)
