/*
 * Holds the strings under the about_us, contact_us, faq, privacy and terms keys plus a nested
 * SocialMedia, each bound by Gson to its JSON key.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName

data class ExternalPages(
    @SerializedName("about_us")
    val aboutUs: String,
    @SerializedName("contact_us")
    val contactUs: String,
    @SerializedName("faq")
    val faq: String,
    @SerializedName("privacy")
    val privacy: String,
    @SerializedName("terms")
    val terms: String,
    @SerializedName("social_media")
    val socialMedia: SocialMedia
):java.io.Serializable
