package enterphone

/**
 * What the enter-phone screen is told to do next: open the code screen or show an error.
 */
sealed interface NavigationEvent
