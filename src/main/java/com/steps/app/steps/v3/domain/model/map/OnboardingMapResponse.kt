/*
 * Gson shape of an onboarding reply: a list of maps, a total count, an optional invitation map and
 * a cursor string.
 */
package com.steps.app.steps.v3.domain.model.map

import com.google.gson.annotations.SerializedName

class OnboardingMapResponse(
    @SerializedName("message")
    val message: String,

    @SerializedName("maps")
    val maps: List<STMapResponse>?,

    @SerializedName("total_results")
    val totalResults: Int,

    @SerializedName("invitation_map")
    val invitationMap: STMapResponse?,

    @SerializedName("cursor")
    val cursor: String?
) {
}
