package app.explore.model

/**
 * Loading row of the category list, shown while its categories load.
 */
object LoadingItem : ExploreCategory()
