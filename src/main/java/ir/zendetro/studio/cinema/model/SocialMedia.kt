/*
 * Holds five social link strings (website, Instagram, Telegram, WhatsApp and Twitter), each read
 * from the JSON key of the same name.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SocialMedia(
    @SerializedName("website")
    val website: String,
    @SerializedName("instagram")
    val instagram: String,
    @SerializedName("telegram")
    val telegram: String,
    @SerializedName("whatsapp")
    val whatsapp: String,
    @SerializedName("twitter")
    val twitter: String
) : Serializable
