/*
 * Holds the icon key, title and subtitle of a header as an immutable parcelable value. It can copy
 * itself into a Room record, where the title is stored as headerTitle. It also resolves the icon
 * key into a drawable resource id for display.
 */
package com.steps.app.steps.v3.ui.model.step

import android.os.Parcelable
import com.steps.app.steps.v3.data.model.room.GfIdentifyHeaderRoom
import kotlinx.parcelize.Parcelize

@Parcelize
data class GfIdentifyHeader(
    val icon: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
) : Parcelable {
    companion object {
        const val GREEN_OUTLINED = "GREEN_OUTLINED"
        const val GREEN_DOTTED = "GREEN_DOTTED"
        const val GREEN_FILLED = "GREEN_FILLED"
        const val UNKNOWN = "UNKNOWN"
        const val ENABLED = "ENABLED"
        const val DISABLED = "DISABLED"
    }

    fun toRoom(): GfIdentifyHeaderRoom {
        return GfIdentifyHeaderRoom(
            icon = icon,
            headerTitle = title,
            subtitle = subtitle
        )
    }

    // Drawable resource id for the icon type; GREEN_FILLED, ENABLED and unknown values use the default
    val iconRes: Int
        get() {
            // A null icon also reaches the else branch, so a header without an icon shows the same
            // drawable as GREEN_FILLED.
            return when (icon) {
                GfIdentifyHeader.GREEN_OUTLINED -> 2131232898
                GfIdentifyHeader.GREEN_DOTTED -> 2131232903
                GfIdentifyHeader.GREEN_FILLED -> 2131232901
                GfIdentifyHeader.DISABLED -> 2131232821
                GfIdentifyHeader.UNKNOWN -> 2131232938
                else -> 2131232901
            }
        }

}
