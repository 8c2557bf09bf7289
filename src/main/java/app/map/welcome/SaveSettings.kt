package app.map.welcome

/**
 * The fragment answers this action by handing the settings back to the map's editing and closing.
 */
data class SaveSettings(val message: String,val sendAuto: Boolean)
