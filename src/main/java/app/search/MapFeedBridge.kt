package app.search

/**
 * A listener that hands a screen's or an adapter's callbacks on to [target]; [kind] tells which
 * owner built it: 13 the image viewer (ImageViewerFragment, for its pages), 24 the map updates
 * feed (MapUpdateAdapter, for its update cards). Both pass it to their holders, which keep it.
 */
class MapFeedBridge(val target: Any?, val kind: Int)
