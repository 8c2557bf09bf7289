package app.feed

/** What the place's category list runs on a tap of its reload row. */
typealias RecommendAction = () -> Any

/** The category list's shimmer row, shown while categories load. */
object GalleryMode : BaseStub()

/** The category list's reload row. */
object PlaceSpacer : BaseStub()

/** ListAdapter's submitList under the shortened name the place header's binder calls. */
@Suppress("UNCHECKED_CAST")
internal fun <T> androidx.recyclerview.widget.ListAdapter<T, *>.i(items: List<Any>) = submitList(items as List<T>)
