package ir.zendetro.studio.cinema.model

/**
 * A language term.
 */
class Language : Taxonomy()
