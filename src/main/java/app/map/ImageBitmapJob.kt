package app.map

/** A one-time action of the tags and rating screen (open tag or category editing, finish). */
abstract class ImageBitmapJob
