package app.map.welcome

/**
 * The fragment answers this action by navigating back without reading its fields.
 */
data class SaveSettings(val message: String,val sendAuto: Boolean)
