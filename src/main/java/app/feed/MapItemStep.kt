package app.feed

/**
 * A step row of the place profile list while it loads, drawn with the shimmer layout.
 */
object MapItemStep : MapItem()
