package app.search

/**
 * Where a category list is shown: it sets the cards' elevation and margins and whether history rows
 * show their icon.
 */
enum class CategoryMode {
    HOME,
    HOME_SLIDER,
    SEARCH,
    RECOMMEND
}
