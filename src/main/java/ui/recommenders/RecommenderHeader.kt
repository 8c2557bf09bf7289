package ui.recommenders

/**
 * Header row of the top recommenders list.
 */
object RecommenderHeader
