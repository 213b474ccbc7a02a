package ir.zendetro.studio.cinema.model

/**
 * An IMDb score term; the first one's name is shown on the detail screen.
 */
class ImdbScore : Taxonomy()
