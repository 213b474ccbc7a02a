/*
 * Gson-mapped, Serializable chat entry made of a status flag, a title and a url.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Chat(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String
):Serializable
