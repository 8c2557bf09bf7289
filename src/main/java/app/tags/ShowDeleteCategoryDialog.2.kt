package app.tags

/**
 * As a data class, actions with equal category and stepsCount compare equal.
 */
data class ShowDeleteCategoryDialog(val category: String, val stepsCount: Int) : AnalyticsHolder2()
