package ir.zendetro.studio.cinema.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson matches these fields to the link and quality keys. Keep keeps those fields from being
 * renamed during shrinking. It is a Taxonomy so it can share a download list with SubtitleLang.
 */
@Keep
data class Film (
    @SerializedName("link")
    val link :String,
    @SerializedName("quality")
    val quality:String,



): Taxonomy(), Serializable
