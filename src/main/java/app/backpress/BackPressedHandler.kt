package app.backpress

/**
 * What handles a back press on a screen; BackPressedDelegate wraps one for the name-entry screen.
 */
interface BackPressedHandler
