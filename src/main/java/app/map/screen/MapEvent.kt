package app.map.screen

/**
 * A tap on a map row of the home menu.
 */
interface MapEvent
