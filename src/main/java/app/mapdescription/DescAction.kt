package app.mapdescription

/** What the map description editor's user does. */
interface DescAction
