package app.map.viewmodel

/** A row of a map update's tag list; viewType picks its holder in MapUpdateAdapter. */
abstract class TagItem(val viewType: Int) {
    abstract fun label(): String
}
