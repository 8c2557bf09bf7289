/*
 * Holds an optional, mutable title and subtitle that can be parceled. It can also be copied into a
 * Room record, where the fields are stored as copyTitle and copySubTitle.
 */
package com.steps.app.steps.v3.ui.model.step

import android.os.Parcelable
import com.steps.app.steps.v3.data.model.room.MenuComponentCopyRoom
import kotlinx.parcelize.Parcelize

@Parcelize
data class MenuComponentCopy (
    var title: String? = null,
    var subTitle: String? = null
): Parcelable {
    override fun toString(): String {
        return "MenuComponentCopy(title=$title, subTitle=$subTitle)"
    }

    fun toRoom(): MenuComponentCopyRoom {
        return MenuComponentCopyRoom(
            copyTitle = title,
            copySubTitle = subTitle
        )
    }

}
