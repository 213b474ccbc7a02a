/*
 * Groups the film and series lists parsed from one JSON object; each series entry is read as a
 * Season.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CinemaLinks(
    @SerializedName("film")
    val film: List<Film>,
    @SerializedName("series")
    val series: List<Season>
):Serializable
