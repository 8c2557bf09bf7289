/*
 * Decodes the API menu object, where every key may be absent and defaults to null, and maps it to
 * MenuDataRoom.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.MenuDataRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MenuDataResponse(
    @SerialName("menu_link")
    val menuLink: String? = null,
    @SerialName("menu_component_copy")
    val menuComponentCopy: MenuComponentCopyResponse? = null,
    @SerialName("menu_images_list")
    val menuImagesList: MenuImagesListResponse? = null
){
    /**
     * Nested parts convert through their own toRoom only when present, and missing ones stay null.
     */
    fun toRoom() = MenuDataRoom(
        menuLink = menuLink,
        copy = menuComponentCopy?.toRoom(),
        menuImagesList = menuImagesList?.toRoom()
    )
}
