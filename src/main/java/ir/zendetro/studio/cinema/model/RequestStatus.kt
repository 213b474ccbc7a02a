package ir.zendetro.studio.cinema.model

/**
 * Outcome carried by a DataWrapper. Callers switch on the ordinal, so SUCCESS must stay 0 and
 * ERROR 1.
 */
enum class RequestStatus {
    SUCCESS,
    ERROR
}
