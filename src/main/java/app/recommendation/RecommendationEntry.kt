package app.recommendation

/**
 * A row of the recommend sheet's list: a category, a section title or the view-all row.
 */
sealed interface RecommendationEntry

/** The row that expands the list to every section. */
data object ViewAllItem : RecommendationEntry
