package ir.zendetro.studio.cinema.model

/**
 * What a screen observes for one request: the status, the response body (or the error body) and
 * the message to show, if any.
 */
data class DataWrapper(
    val status: RequestStatus,
    val data: Any? = null,
    val message: String? = null
)
