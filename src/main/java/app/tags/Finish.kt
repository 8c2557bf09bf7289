package app.tags

/**
 * Closes the tags screen when it was opened without arguments.
 */
object Finish : TagAction()
