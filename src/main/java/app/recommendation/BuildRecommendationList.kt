/*
 * Turns each slider map into a POPULAR category, first copying its displayed-as-recommended flag
 * into its recommended flag, so a category starts selected exactly when it is shown as
 * recommended.
 */
package app.recommendation

internal suspend fun buildRecommendationList(sliderArgs: RecommendationArgs): List<RecommendationCategory> {
    return sliderArgs.recommendationSliderData.maps.items
        .map { categories ->
            categories.state.isRecommended =
                categories.state.isDisplayingAsRecommended

            RecommendationCategory(
                recommendationMap = categories,
                isSelected = categories.state.isRecommended,
                type = CategoryType.POPULAR,
            )
        }
}
