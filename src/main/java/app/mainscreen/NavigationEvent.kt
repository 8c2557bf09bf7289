package app.mainscreen

/**
 * A navigation or error event of the main screen (ErrorState, OpenFragmentStack, OpenMapActivity).
 */
sealed class NavigationEvent
