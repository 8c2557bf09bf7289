package app.mapdescription

/** A change the map description editor's screen reports. */
interface ShareUiEvent
