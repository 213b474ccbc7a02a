package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName

/**
 * A subtitle language term. In download and player lists it is built in code with a subtitle URL
 * and a name set afterwards.
 */
class SubtitleLang(
    @SerializedName("sub_link")
    val subLink: String = ""
) : Taxonomy()
