/*
 * Gson-mapped server card that toRealm flattens into a MapPinCardRealm. The nested image,
 * recommendation and saving states become plain stored fields, and the card and slider data
 * convert through their own toRealm calls.
 */
package com.steps.app.steps.v3.domain.model.mapPinCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.slider.RecommendationSliderDataResponse
import com.steps.app.steps.v3.domain.model.step.RecommendationStateResponse
import com.steps.app.steps.v3.domain.model.step.SavingStateResponse

class MapPinCardResponse(
    @SerializedName("pin_type")
    @Expose()
    var pinType: String?,

    @SerializedName("pin_priority")
    @Expose()
    var pinPriority: Double? = 0.0,

    @SerializedName("card_type")
    @Expose()
    var cardType: String,

    @SerializedName("card_data")
    @Expose()
    var cardData: CardDataResponse,

    @SerializedName("image")
    @Expose()
    var image: CardImageResponse?,

    @SerializedName("recommendation_state")
    @Expose()
    var recommendationState: RecommendationStateResponse,

    @SerializedName("saving_state")
    @Expose()
    var savingState: SavingStateResponse,

    @SerializedName("recommendation_slider_data")
    @Expose()
    var recommendationSliderData: RecommendationSliderDataResponse?
) {

    /**
     * The primary key is cardData.id, falling back to googlePlaceId and then to an empty string. A
     * null pinPriority is stored as 0.0. Highlight, sync state, context and following-user fields
     * keep the realm defaults, so syncState starts as CREATED.
     */
    fun toRealm(): MapPinCardRealm = MapPinCardRealm(
        id = cardData.id ?: cardData.googlePlaceId ?: "",
        pinType = pinType ?: "",
        pinPriority = pinPriority ?: 0.0,
        cardType = cardType,
        cardData = cardData.toRealm(),
        image = image?.url,
        blurhash = image?.blurhash,
        recommendationState = recommendationState.toPinStateRealm(),
        isSaved = savingState.isSaved,
        recommendationSliderData = recommendationSliderData?.toRealm()
    )
}
