package app.context

/**
 * A module instance the application component keeps (AppComponent2); kind is the tag of the merged
 * class it was built as.
 */
class ContextModule(val kind: Int)
