package ir.zendetro.studio.cinema.network.networkModels

import com.google.gson.annotations.SerializedName

/**
 * Answer of the latest-version request.
 */
data class UpdateData(
    @SerializedName("application")
    val application: Application
)
