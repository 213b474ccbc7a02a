package ir.zendetro.studio.cinema.network.networkModels

/**
 * Membership level of a checkout. No field of it is read, so none is mapped.
 */
class Level
