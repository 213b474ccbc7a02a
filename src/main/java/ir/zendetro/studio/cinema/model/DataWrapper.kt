package ir.zendetro.studio.cinema.model

import android.content.Context
import ir.iranimovie.android.R
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse

/**
 * What a screen observes for one request: the status, the response body (or the error body) and
 * the message to show, if any.
 */
data class DataWrapper(
    val status: RequestStatus,
    val data: Any? = null,
    val message: String? = null
)

/**
 * The ERROR of a load that got no answer from the server (no connection, an unreadable reply): the
 * app's own message, carried as an ErrorResponse like the server's.
 */
fun failedLoad(context: Context): DataWrapper {
    val message = context.getString(R.string.error_happened)
    return DataWrapper(RequestStatus.ERROR, ErrorResponse(message, false), message)
}
