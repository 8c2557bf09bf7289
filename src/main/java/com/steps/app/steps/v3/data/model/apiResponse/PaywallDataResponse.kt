/*
 * Parses paywall text from JSON, where any key may be missing, and converts it into a Room model
 * whose fields are non-null.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.PaywallDataRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaywallDataResponse(
    val copy: List<String>? = null,
    @SerialName("members_copy") val membersCopy: String? = null,
    @SerialName("profile_photo") val profilePhoto: String? = null,
    @SerialName("premium_pricing_screen_cta_copy") val trialMessage: String? = null
) {
    /**
     * Missing values become an empty list or empty strings; the arguments are positional, so their
     * order must follow PaywallDataRoom's constructor.
     */
    fun toRoom(): PaywallDataRoom = PaywallDataRoom(
        copy ?: listOf(),
        membersCopy ?: "",
        profilePhoto ?: "",
        trialMessage ?: ""
    )
}
