/*
 * Carries one integer plan level; the property is private, so other code cannot read it.
 */
package ir.zendetro.studio.cinema.network.networkModels

data class CheckoutParams(
    private val level: Int
)
