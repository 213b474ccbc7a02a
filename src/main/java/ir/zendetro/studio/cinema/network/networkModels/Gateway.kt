package ir.zendetro.studio.cinema.network.networkModels

/**
 * Payment gateway of a checkout. No field of it is read, so none is mapped.
 */
class Gateway
