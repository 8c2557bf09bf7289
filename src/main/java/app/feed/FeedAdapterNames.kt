package app.feed

/** The map updates feed's adapter under the names its update cards' listeners use (MapUpdateSupplier, MapUpdateActionCallback). */
typealias FeedAdapter = MapUpdateAdapter

/** The feed constructor's listener, the MapFeedBridge to the updates screen. */
val MapUpdateAdapter.bridge: Any get() = listener

val MapUpdateAdapter.adapter: MapUpdateAdapter get() = this

val MapUpdateAdapter.data: MapUpdateAdapter get() = this

/** The feed's rows, read by position. */
val MapUpdateAdapter.items: List<Any> get() = currentList
