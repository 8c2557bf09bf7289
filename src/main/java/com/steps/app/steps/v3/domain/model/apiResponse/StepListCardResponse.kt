/*
 * Gson model for one card in a step list, tagged by a card type string and optionally carrying a
 * step, a place and a discover card.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.step.StepResponse

class StepListCardResponse(
    @field:Expose
    @field:SerializedName("card_type")
    val cardType: String,

    @field:Expose
    @field:SerializedName("step")
    val step: StepResponse?,

    @field:Expose
    @field:SerializedName("place")
    val place: StepListPlace?,

    @field:Expose
    @field:SerializedName("discover_card")
    val discoverCard: DiscoverCardResponse
) {
    companion object {
        /**
         * cardType value that marks a discover-more-places card.
         */
        const val CARD_TYPE_DISCOVER_MORE_PLACES = "DISCOVER_MORE_PLACES"
    }
}
