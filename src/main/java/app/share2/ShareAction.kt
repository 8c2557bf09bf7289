package app.share2

/**
 * What the share screen is told to do next: open the chooser or show an error.
 */
sealed class ShareAction
