package app.mainscreen

/**
 * Opens the new-map creation screen, as a link to create-map asks.
 */
object OpenMapCreation : NavigationEvent()
