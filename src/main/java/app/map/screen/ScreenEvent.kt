package app.map.screen

/**
 * One-time event that the home menu sends to its screen (error, open a map's profile or updates).
 */
abstract class ScreenEvent
