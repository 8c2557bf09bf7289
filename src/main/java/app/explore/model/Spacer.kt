package app.explore.model

/**
 * Blank spacing row between the sections of the explore slider.
 */
object Spacer : MapUiState()
