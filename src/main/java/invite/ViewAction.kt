package invite

/**
 * What the invite-friends sheet is told to do next.
 */
sealed interface ViewAction
