package ir.zendetro.studio.cinema.model

/**
 * A tag term of a post.
 */
class Tag : Taxonomy()
