/*
 * Describes one home section; posts is nullable and mutable, so it can be filled later.
 */
package ir.zendetro.studio.cinema.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class HomeSetting (
    val name:String,
    val type:String,
    val id:String,
    val item_key: String,
    var posts:MutableList<Any>? ,
):Serializable
