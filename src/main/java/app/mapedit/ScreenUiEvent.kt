package app.mapedit

/** A change the map name editor's screen reports. */
interface ScreenUiEvent
