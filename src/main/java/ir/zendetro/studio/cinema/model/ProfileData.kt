/*
 * Holds a user profile read from JSON, including a list of memberships under the membership key.
 */
package ir.zendetro.studio.cinema.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * phone is the only nullable field and defaults to null when the constructor is called without it.
 */
@Keep
data class ProfileData (
    @SerializedName("avatar")
    val avatar :String,
    @SerializedName("email")
    val email: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("nicename")
    val nicename: String,
    @SerializedName("membership")
    val memberships: List<Membership>,
    @SerializedName("username")
    val username: String,
    @SerializedName("phone")
    val phone: String? = null,
): Serializable
