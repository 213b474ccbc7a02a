/*
 * Holds app update details decoded by Gson: whether the update is forced, the newest version code
 * and name, and its link.
 */
package ir.zendetro.studio.cinema.network.networkModels

import com.google.gson.annotations.SerializedName

data class Application(
    @SerializedName("force_update")
    val forceUpdate: Boolean,
    @SerializedName("last_version_code")
    val lastVersionCode: Int,
    @SerializedName("last_version_name")
    val lastVersionName: String,
    @SerializedName("update_link")
    val updateLink: String
)
