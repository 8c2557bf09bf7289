package ui.recommenders

/**
 * A row of the top recommenders list.
 */
sealed class RecommendersListItem
