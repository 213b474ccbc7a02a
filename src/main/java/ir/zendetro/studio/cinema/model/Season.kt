/*
 * One season with a name and image; episode_count is stored apart from the episode list.
 */
package ir.zendetro.studio.cinema.model

import java.io.Serializable

data class Season(
    val name: String,
    val image: String,
    val episode_count: Int,
    val episode: List<Episode>,
) : Serializable
