/*
 * Parcelable arguments for the recommend sheet: place, step, location and map ids, where the
 * recommendation comes from, slider data, an optional category and user, and whether several
 * categories apply.
 */
package app.recommendation

import android.os.Parcelable
import com.steps.app.steps.v3.ui.model.categories.Categories
import com.steps.app.steps.v3.ui.model.slider.RecommendationSliderData
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendationRequiredData(
    val placeName: String?,
    val stepId: String?,
    val locationId: String?,
    val mapId: String?,
    val recommendedFrom: String?,
    val recommendationContext: String?,
    val recommendationSliderData: RecommendationSliderData,
    val category: Categories? = null,
    val userId: String? = null,
    val isMultipleCategories: Boolean
) : Parcelable

/** The recommend sheet's arguments, as the list builders name them. */
typealias RecommendationArgs = RecommendationRequiredData
