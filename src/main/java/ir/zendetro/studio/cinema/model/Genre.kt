package ir.zendetro.studio.cinema.model

/**
 * A genre term; its term id is what genre filters send.
 */
class Genre : Taxonomy()
