/*
 * Describes one membership of a profile, with id, name, status and expiry all kept as strings;
 * expire is read from the exp key.
 */
package ir.zendetro.studio.cinema.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Membership (
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("exp")
    val expire: String,
):Serializable
