package app.backpress

/**
 * The host of the name-entry screen, which BackPressedDelegate wraps as the screen's navigator: a
 * name entered hands it on to the host's next step.
 */
interface BackPressedHandler {
    fun onNameEntered()
}
