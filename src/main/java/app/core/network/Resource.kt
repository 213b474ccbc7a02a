package app.core.network

import java.io.IOException

/**
 * Result of every ApiService call: a 2xx answer is [Success] with its body, a non-2xx answer is
 * [ServerError] with the server's error body (may be null), an I/O failure is [NetworkError] and
 * anything else is [UnknownError].
 */
sealed class Resource<out S : Any, out E : Any> {
    data class Success<S : Any>(val body: S) : Resource<S, Nothing>()
    data class ServerError<E : Any>(val body: E?, val code: Int) : Resource<Nothing, E>()
    data class NetworkError(val error: IOException) : Resource<Nothing, Nothing>()
    data class UnknownError(val error: Throwable) : Resource<Nothing, Nothing>()
}
