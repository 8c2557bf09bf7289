package app.mapedit

/** The map name editor's new name, confirmed. */
data class NameConfirmed(val name: String) : NameAction
