/*
 * Holds a stored menu title and subtitle, both nullable, and maps them onto MenuComponentCopy's
 * title and subTitle.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.step.MenuComponentCopy

data class MenuComponentCopyRoom(
    var copyTitle: String? = null,
    
    var copySubTitle: String? = null
) {
    fun toModel(): MenuComponentCopy {
        return MenuComponentCopy(
            title = copyTitle,
            subTitle = copySubTitle
        )
    }
}
