package ui.recommenders

/**
 * Footer row of the top recommenders list.
 */
object RecommenderFooter
