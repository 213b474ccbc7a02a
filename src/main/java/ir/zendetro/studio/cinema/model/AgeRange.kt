package ir.zendetro.studio.cinema.model

/**
 * An age range term.
 */
class AgeRange : Taxonomy()
