package app.explore.model

/**
 * Category row of the explore slider's list.
 */
abstract class CategoryAction : ExploreCategory()
