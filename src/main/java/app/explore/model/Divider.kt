package app.explore.model

/**
 * Divider row between the sections of the explore slider.
 */
object Divider : MapUiState()
