package app.mapedit

/** The map name editor, left without a new name. */
object NameCancelled : NameAction
