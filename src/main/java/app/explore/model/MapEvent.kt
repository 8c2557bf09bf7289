package app.explore.model

/**
 * One-time event of the home map's [MapViewModel], sent through its event channel to the screen.
 */
abstract class MapEvent
