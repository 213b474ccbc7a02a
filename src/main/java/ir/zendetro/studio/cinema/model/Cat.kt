/*
 * Wraps the category list read by Gson, whose elements are left untyped.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Cat(
    @SerializedName("category")
    val category: List<Any>
) : Serializable
