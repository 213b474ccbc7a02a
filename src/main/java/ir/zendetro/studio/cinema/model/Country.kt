package ir.zendetro.studio.cinema.model

/**
 * A country term.
 */
class Country : Taxonomy()
