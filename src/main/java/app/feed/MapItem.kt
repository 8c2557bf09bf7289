package app.feed

/**
 * A row of the place profile list: the place's info, a review or a step.
 */
sealed class MapItem
