package app.createpost

/**
 * One-off effects of the post profile screen: return a result, show a menu or reply dialog, or an error.
 */
sealed class PostProfileState
