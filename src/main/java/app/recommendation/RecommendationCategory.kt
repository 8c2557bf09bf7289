/*
 * One category entry in the list, pairing its map with selection, type and section.
 */
package app.recommendation

import com.steps.app.steps.v3.ui.model.slider.RecommendationMap

data class RecommendationCategory(
    val recommendationMap: RecommendationMap,
    val isSelected: Boolean,
    val type: CategoryType,
    val sectionName: String? = null
) : RecommendationEntry
