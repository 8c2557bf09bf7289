package app.mapedit

/** A message popup of the edit-map screen; shown while [show] is true. */
data class PopupState(val message: String, val show: Boolean = true)
