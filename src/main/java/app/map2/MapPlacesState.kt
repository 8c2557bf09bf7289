package app.map2

/**
 * Camera or dialog state of the map's places: starting position, a location, a viewport, an invite.
 */
abstract class MapPlacesState
