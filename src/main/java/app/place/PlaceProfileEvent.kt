package app.place

/**
 * One-off events the place profile screen handles (open links, share, report, tags, dialogs).
 */
sealed interface PlaceProfileEvent
