/*
 * Holds an error reply's message and boolean status, without @SerializedName keys unlike the other
 * models.
 */
package ir.zendetro.studio.cinema.network.networkModels

data class ErrorResponse(
    val message: String,
    val status: Boolean
)
