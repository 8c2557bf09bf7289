package app.map.screen

/**
 * Event carrying the position of the map the user tapped in the list.
 */
data class MapIndexClicked(val index: Int) : MapEvent
