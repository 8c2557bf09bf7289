/*
 * Decodes an optional title and sub_title key, then maps them to a Room copy entity.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.MenuComponentCopyRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MenuComponentCopyResponse(
    val title: String? = null,
    @SerialName("sub_title")
    val subTitle: String? = null
) {
    /**
     * Passes each value on as is, including null.
     */
    fun toRoom() = MenuComponentCopyRoom(
        copyTitle = title,
        copySubTitle = subTitle
    )
}
