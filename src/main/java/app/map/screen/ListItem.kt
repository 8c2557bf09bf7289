package app.map.screen

/**
 * One row of the home menu's list: a map or a user.
 */
abstract class ListItem
