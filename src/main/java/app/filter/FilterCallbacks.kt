package app.filter

/** Shows or hides the map behind a search screen. */
interface FilterCallbacks {
    fun onToggle(b: Boolean)
}
