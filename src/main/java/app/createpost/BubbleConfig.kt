package app.createpost

/**
 * The loading row of the post thread's replies list; at most one is shown.
 */
object BubbleConfig : OpenSearchEvent()
