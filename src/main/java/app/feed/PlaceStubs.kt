package app.feed

/** What the place's category list runs on a tap of its reload row. */
typealias RecommendAction = () -> Any

/** The category list's shimmer row, shown while categories load. */
object GalleryMode : BaseStub()

/** The category list's reload row. */
object PlaceSpacer : BaseStub()
