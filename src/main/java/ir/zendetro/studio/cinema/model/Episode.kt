/*
 * One episode's name, description and Link list, each bound by Gson to its JSON key.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName

data class Episode(
    @SerializedName("desc")
    val desc: String,
    @SerializedName("links")
    val links: List<Link>,
    @SerializedName("name")
    val name: String
):java.io.Serializable
