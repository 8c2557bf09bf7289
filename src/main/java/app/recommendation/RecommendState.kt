package app.recommendation

/**
 * A null result lets onDismiss send the map status.
 */
data class RecommendState(
    val result: RecommendationsResult?,
    val renderData : List<RecommendationEntry>,
    val placeName: String,
    val isInputEnable: Boolean,
    val isButtonEnable: Boolean,
    val imageCount: Int
)
