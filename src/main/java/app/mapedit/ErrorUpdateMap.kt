package app.mapedit

/** The edit-map screen's one-time action: a map update failed with this message. */
data class ErrorUpdateMap(val message: String)
