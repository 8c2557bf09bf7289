package app.community

/** An event of the map privacy screen: a public or community choice, or a save. */
abstract class MapEvent
