package app.map

/** A one-time action of the tags and rating screen (open tag or category editing, finish). */
abstract class ImageBitmapJob

/** The tags and rating screen's one-time actions, as its view model and helpers name them. */
typealias Event = ImageBitmapJob

/** Done with no tag changed: the screen closes. */
object RefreshEvent : ImageBitmapJob()
