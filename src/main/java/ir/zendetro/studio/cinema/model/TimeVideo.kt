package ir.zendetro.studio.cinema.model

/**
 * A running time term.
 */
class TimeVideo : Taxonomy()
