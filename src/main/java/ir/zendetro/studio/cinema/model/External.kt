/*
 * Wraps the single string Gson reads from the JSON key "url".
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName

data class External(
    @SerializedName("url")
    val url: String
):java.io.Serializable
