/*
 * Holds footer fields decoded from JSON and copies them unchanged into a GfIdentifyFooterRoom for
 * local storage.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.GfIdentifyFooterRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GfIdentifyFooterResponse(
    @SerialName("showButtonFutureFeatureDoNotImplement")
    val showButtonFutureNotImplement: Boolean? = false,
    val text: String? = null
) {
    fun toRoom() =
        GfIdentifyFooterRoom(
            showButtonFutureNotImplement = showButtonFutureNotImplement,
            text = text
        )
}
