package app.mapedit

/** What the map name editor's user does. */
interface NameAction
