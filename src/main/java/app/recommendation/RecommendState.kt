/*
 * Snapshot the recommend sheet renders: category entries, input and button enablement, and a
 * result that closes it.
 */
package app.recommendation

import com.steps.app.steps.v3.ui.model.slider.RecommendationMap

data class RecommendState(
    val result: RecommendationsResult?,
    val renderData : List<RecommendationEntry>,
    val placeName: String,
    val isInputEnable: Boolean,
    val isButtonEnable: Boolean,
    val imageCount: Int,
    val maps: List<RecommendationMap> = emptyList(),
    val currentMapId: String? = null,
    val totalSteps: Int = 0,
    val isRecommendationValid: Boolean = false,
)
