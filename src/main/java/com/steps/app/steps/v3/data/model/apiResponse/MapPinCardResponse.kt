/*
 * Describes one map pin card decoded from JSON by kotlinx.serialization, mapping snake_case keys
 * through SerialName, and turns it into a PinCardRoom for local storage. Nested response objects
 * are converted by their own toRoom or toPinStateRoom methods, and absent optional values become
 * an empty string, 0.0 or false.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.PinCardRoom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * cardType, cardData, recommendationState and savingState have no defaults, so JSON missing any of
 * them fails to decode, while the other properties fall back to their defaults.
 */
@Serializable
data class MapPinCardResponse(
    @SerialName("pin_type")
    var pinType: String? = null,
    @SerialName("pin_priority")
    var pinPriority: Double? = 0.0,
    @SerialName("card_type")
    var cardType: String,
    @SerialName("card_data")
    var cardData: CardDataResponse,
    var image: CardImageResponse? = null,
    @SerialName("recommendation_state")
    var recommendationState: RecommendationStateResponse,
    @SerialName("saving_state")
    var savingState: SavingStateResponse,
    @SerialName("recommendation_slider_data")
    var recommendationSliderData: RecommendationSliderDataResponse? = null,
    @SerialName("recommendation_context")
    var recommendationContext: RecommendationContext? = null
){
    /**
     * The id prefers cardData.id, then googlePlaceId, then an empty string. Only "LOCATION" cards
     * pass cardData.id on as location. recContext and contextName both take the context name.
     */
    fun toRoom(): PinCardRoom = PinCardRoom(
        id = cardData.id ?: cardData.googlePlaceId ?: "",
        pinType = this.pinType ?: "",
        pinPriority = this.pinPriority ?: 0.0,
        cardType = this.cardType,
        cardData = this.cardData.toRoom(location = if (this.cardType == "LOCATION") cardData.id else null),
        image = image?.url,
        blurhash = image?.blurhash ?: "",
        recommendationState = this.recommendationState.toPinStateRoom(),
        isSaved = this.savingState.isSaved,
        null,
        isHighlighted = this.cardData.isHighlighted ?: false,
        recommendationSliderData = this.recommendationSliderData?.toRoom(),
        recContext = recommendationContext?.name,
        contextName = recommendationContext?.name,
        mapName = recommendationContext?.mapName ?: null
    )

}
