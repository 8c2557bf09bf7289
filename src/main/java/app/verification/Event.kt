package app.verification

/**
 * What the confirm-code screen is told to do next.
 */
sealed interface Event
