package app.recommendation

/**
 * One-off actions of the recommend sheet: open the gallery, fill in the existing blurb.
 */
sealed class RecommendAction

/** Tells the sheet whether it lists categories of several sections or one map's. */
data class SetMultipleCategories(val isMultipleCategories: Boolean) : RecommendAction()
