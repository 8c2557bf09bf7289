package app.createpost

/**
 * A row of the post thread's replies list.
 */
sealed class OpenSearchEvent
