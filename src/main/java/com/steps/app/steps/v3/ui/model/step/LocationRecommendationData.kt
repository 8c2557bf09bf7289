package com.steps.app.steps.v3.ui.model.step

import android.os.Parcelable
import com.steps.app.steps.v3.ui.model.slider.RecommendationMap
import com.steps.app.steps.v3.ui.model.slider.RecommendationSliderData
import kotlinx.parcelize.Parcelize

/**
 * 위치 관련 추천 데이터를 담는 데이터 클래스
 *
 * @property locationId 위치 식별자
 * @property recommendationState 추천 상태를 나타내는 데이터 객체
 * @property allCategories 모든 추천 카테고리 목록
 */
@Parcelize
data class LocationRecommendationData(
    val locationId: String,
    val recommendationState: RecommendationSliderData,
    val allCategories: List<RecommendationMap>
) : Parcelable {
    /**
     * 추천 상태의 지도 아이템 목록을 반환
     * @return RecommendationMap 목록
     */
    fun items(): List<RecommendationMap> = recommendationState.maps.items
}
