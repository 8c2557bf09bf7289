/*
 * Deserializes a response with optional elements, header and footer sections, each null when
 * absent, and converts it into the Room model through toRoom.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.PlaceProfileGfIdentifyRoom
import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class PlaceProfileGfIdentifyResponse(
    @SerialName("elements")
    val elements: GfIdentifyElementsResponse? = null,
    @SerialName("header")
    val header: GfIdentifyHeaderResponse? = null,
    @SerialName("footer")
    val footer: GfIdentifyFooterResponse? = null
) {
    /**
     * Each section maps through its own toRoom; a missing section stays null instead of failing
     * the conversion.
     */
    fun toRoom(): PlaceProfileGfIdentifyRoom =
        PlaceProfileGfIdentifyRoom(
            elements = this.elements?.toRoom(),
            header = this.header?.toRoom(),
            footer=this.footer?.toRoom()
        )
}
