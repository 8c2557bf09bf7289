/*
 * Decodes one step list card: step and place may be absent, but a missing card_type or
 * discover_card key fails decoding.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StepListCardResponse(
    @SerialName("card_type")
    val cardType: String,
    val step: StepResponse? = null,
    val place: StepListPlace? = null,
    @SerialName("discover_card")
    val discoverCard: DiscoverCardResponse
) {

companion object{
    /**
     * One value the card_type key can hold.
     */
    const val CARD_TYPE_DISCOVER_MORE_PLACES = "DISCOVER_MORE_PLACES"
}
}
