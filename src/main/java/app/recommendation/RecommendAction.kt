package app.recommendation

/**
 * One-off actions of the recommend sheet: open the gallery, fill in the existing blurb.
 */
sealed class RecommendAction
