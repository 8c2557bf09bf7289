package app.mapdescription

/** The description editor's back button was pressed. */
object DescriptionBack : ShareUiEvent
