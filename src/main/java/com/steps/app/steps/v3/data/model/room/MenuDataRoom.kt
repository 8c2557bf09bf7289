/*
 * Stores a menu's link, copy and image list, and converts them to MenuData, converting each nested
 * part only when present so that missing parts stay null.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.step.MenuData

data class MenuDataRoom(
    val menuLink: String? = null,

    val copy: MenuComponentCopyRoom? = null,

    val menuImagesList: MenuImagesListRoom? = null
) {
    fun toModel(): MenuData {
        return MenuData(
            menuLink = menuLink,
            copy = copy?.toModel(),
            menuImagesList = menuImagesList?.toModel()
        )
    }
}
