package ir.zendetro.studio.cinema.model

/**
 * A release date term.
 */
class InitialRelease : Taxonomy()
