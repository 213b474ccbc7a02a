/*
 * Pairs an attachment id with its URL, read by Gson from the attachment_id and url keys.
 */
package ir.zendetro.studio.cinema.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Image (
    @SerializedName("attachment_id")
    val attachmentId :String,
    @SerializedName("url")
    val url :String,
):Serializable
