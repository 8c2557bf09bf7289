package app.explore.model

/**
 * List entry showing how many places the user has saved.
 */
data class SavedPlaces(val count: Int) : MapUiState()
