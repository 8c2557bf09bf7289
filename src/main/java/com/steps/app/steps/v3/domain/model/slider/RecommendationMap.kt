/*
 * Holds one map entry of the recommendation slider as a parcelable value that can be converted to
 * its Realm form for storage. Its two recommendation checks read separate flags of the nested
 * state. The companion builds the entry flagged isMyMap, with a count of 0.
 */
package com.steps.app.steps.v3.domain.model.slider

import android.os.Parcelable
import com.steps.app.steps.v3.domain.model.step.MapImage
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendationMap(
    val id: String,
    val name: String,
    val imageModel: MapImage,
    val recommendationsCount: Int,
    val state: RecommendationSliderMapState,
    val isMyMap: Boolean = false
) : Parcelable {

    /**
     * isMyMap has no Realm field, so it is dropped here, and a map read back through
     * RecommendationMapRealm.toModel always has isMyMap false.
     */
    fun toRealm(): RecommendationMapRealm {
        return RecommendationMapRealm(
            id = id,
            name = name,
            imageModel = imageModel.toRealm(),
            recommendationsCount = recommendationsCount,
            state = state.toRealm()
        )
    }

    val isRecommended
        get() = state.isRecommended

    fun shouldDisplayAsRecommended(): Boolean {
        return state.isDisplayingAsRecommended
    }

    companion object {
        fun myMap(
            imageUrl: String,
            state: RecommendationSliderMapState
        ): RecommendationMap {
            val emptyId = ""
            val image = MapImage(imageUrl, emptyId)
            return RecommendationMap(
                id = emptyId,
                name = emptyId,
                imageModel = image,
                recommendationsCount = 0,
                state = state,
                isMyMap = true
            )
        }
    }
}
