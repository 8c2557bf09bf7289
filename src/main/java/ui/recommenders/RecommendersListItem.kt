package ui.recommenders

/**
 * A row of the top recommenders list.
 */
sealed class RecommendersListItem

/** The loading placeholder row (view type 2). */
object ShimmerItem : RecommendersListItem()

/** The row about recommendations (view type 3); a tap on it reports no recommender. */
object RecommendationInfoItem : RecommendersListItem()
