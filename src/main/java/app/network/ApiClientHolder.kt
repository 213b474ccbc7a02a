/*
 * Creates the Retrofit-backed ApiService, using Gson for bodies and ResourceCallAdapterFactory so
 * that calls yield Resource values. The cache lives in the companion object, so every holder
 * instance shares it, and it is guarded by the class lock.
 */
package app.network

import android.content.Context
import app.core.network.ResourceCallAdapterFactory
import ir.iranimovie.android.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the [ApiService] on the base URL of the string resource `base_url`. One client is shared
 * per base URL.
 */
class ApiClientHolder(private val context: Context) {

    fun getApiClient(): ApiService {
        val baseUrl = context.getString(R.string.base_url)
        synchronized(ApiClientHolder::class.java) {
            // Only the most recent base URL is kept. A different URL builds a new client and
            // replaces the cached pair.
            cached?.let { if (it.first == baseUrl) return it.second }
            val api = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(ResourceCallAdapterFactory())
                .build()
                .create(ApiService::class.java)
            cached = baseUrl to api
            return api
        }
    }

    private companion object {
        var cached: Pair<String, ApiService>? = null
    }
}
