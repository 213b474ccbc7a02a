/*
 * Retrofit plumbing that turns every outcome of an HTTP call into a Resource value instead of a
 * failure callback. The factory inspects a declared return type of Call<Resource<S, E>> and builds
 * a ResourceCallAdapter, which holds the success type and an error-body converter. That adapter
 * wraps the underlying Call in a ResourceCall. ResourceCall forwards enqueue and execute to the
 * wrapped call and maps both responses and throwables through its two toResource overloads.
 */
package app.core.network

import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets a `suspend` ApiService method return `Resource<S, E>`: Retrofit asks for an adapter of
 * `Call<Resource<S, E>>`, and the adapted call always delivers a successful Response whose body is
 * the Resource (2xx = Success, non-2xx = ServerError with the parsed error body, IOException =
 * NetworkError, anything else = UnknownError).
 */
class ResourceCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit ask the next registered factory, so return types that are
        // not a parameterized Call pass through untouched.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resourceType = getParameterUpperBound(0, returnType)
        // Only Call<Resource<...>> is claimed. For example, Call<List<Post>> fails this check and
        // falls through to other factories.
        if (getRawType(resourceType) != Resource::class.java || resourceType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, resourceType)
        val errorType = getParameterUpperBound(1, resourceType)
        // The error type's converter is looked up from the start of Retrofit's converter list,
        // which in ApiClientHolder holds Gson.
        val errorConverter = retrofit.nextResponseBodyConverter<Any>(null, errorType, annotations)
        return ResourceCallAdapter(successType, errorConverter)
    }
}

private class ResourceCallAdapter(
    private val successType: Type,
    private val errorConverter: Converter<ResponseBody, Any>
) : CallAdapter<Any, Call<Resource<Any, Any>>> {
    /**
     * Retrofit is told to parse 2xx bodies as S rather than as Resource, so Gson deserializes the
     * plain payload.
     */
    override fun responseType(): Type = successType
    override fun adapt(call: Call<Any>): Call<Resource<Any, Any>> = ResourceCall(call, errorConverter)
}

private class ResourceCall<S : Any, E : Any>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<ResponseBody, E>
) : Call<Resource<S, E>> {

    override fun enqueue(callback: Callback<Resource<S, E>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                // A non-2xx answer is still delivered as a successful Response, so suspend callers
                // resume with the Resource instead of an exception.
                callback.onResponse(this@ResourceCall, Response.success(toResource(response)))
            }

            override fun onFailure(call: Call<S>, t: Throwable) {
                // Failures are also reported through onResponse. The caller's onFailure is not
                // called anywhere in this class.
                callback.onResponse(this@ResourceCall, Response.success(toResource(t)))
            }
        })
    }

    override fun execute(): Response<Resource<S, E>> {
        val resource = try {
            toResource(delegate.execute())
        } catch (t: Throwable) {
            toResource(t)
        }
        return Response.success(resource)
    }

    private fun toResource(response: Response<S>): Resource<S, E> {
        if (response.isSuccessful) {
            val body = response.body()
            // A 2xx with no body, such as 204, becomes UnknownError, because Success requires a
            // non-null body.
            return if (body != null) Resource.Success(body)
            else Resource.UnknownError(IllegalStateException("empty body, HTTP ${response.code()}"))
        }
        // An error body that is missing or not an ErrorResponse gives a null body
        val error = try {
            response.errorBody()?.let { errorConverter.convert(it) }
        } catch (e: Exception) {
            null
        }
        // The status code is kept even when the error body is null, so callers can still tell, for
        // example, 401 from 500.
        return Resource.ServerError(error, response.code())
    }

    private fun toResource(t: Throwable): Resource<S, E> =
        if (t is IOException) Resource.NetworkError(t) else Resource.UnknownError(t)

    /**
     * The clone wraps a clone of the delegate with the same error converter. A Retrofit Call runs
     * only once, so a retry needs this copy.
     */
    override fun clone(): Call<Resource<S, E>> = ResourceCall(delegate.clone(), errorConverter)
    override fun isExecuted(): Boolean = delegate.isExecuted
    /**
     * Cancelling the wrapper cancels the real request, since these members all forward to the
     * delegate.
     */
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
