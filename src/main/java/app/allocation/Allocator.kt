package app.allocation

/**
 * A module instance the application component keeps (AppComponent2); kind is the tag of the merged
 * class it was built as.
 */
class Allocator(val kind: Int)
