/*
 * Wraps a single URL that Gson fills from the url key.
 */
package ir.zendetro.studio.cinema.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ExternalX (
    @SerializedName("url")
    val url :String,
):Serializable
