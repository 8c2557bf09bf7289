package app.mapdescription

/** The description editor's save button was pressed. */
object DescriptionSave : ShareUiEvent
