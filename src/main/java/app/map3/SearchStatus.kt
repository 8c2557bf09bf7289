package app.map3

/** Where the home's search bar is: a search begun, given up, or finished at a place (HomeSearchListener). */
enum class SearchStatus {
    STARTED,
    CANCELED,
    FINISHED
}
