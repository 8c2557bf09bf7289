package app.map2

/**
 * One-time event that the map screen shows (menu and safety tooltip, pin updates, tag selection).
 */
abstract class ScreenEvent
