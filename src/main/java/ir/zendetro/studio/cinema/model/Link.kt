/*
 * Holds one link with its quality and subtitle strings, each mapped by Gson from the key of the
 * same name.
 */
package ir.zendetro.studio.cinema.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Link (
    @SerializedName("link")
    val link :String,
    @SerializedName("quality")
    val quality:String,
    @SerializedName("subtitle")
    val subtitle: String,

    ):Serializable
