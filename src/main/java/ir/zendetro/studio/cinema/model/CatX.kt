/*
 * Same shape as Cat, but every category element is a string.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CatX(
    @SerializedName("category")
    val category: List<String>
) : Serializable
