/*
 * Parcelable footer model with optional text and a button flag, copied field for field into its
 * Room counterpart.
 */
package com.steps.app.steps.v3.ui.model.step

import android.os.Parcelable
import com.steps.app.steps.v3.data.model.room.GfIdentifyFooterRoom
import kotlinx.parcelize.Parcelize

@Parcelize
data class GfIdentifyFooter(
    val showButtonFutureNotImplement: Boolean? = false,
    val text: String? = null,
) : Parcelable {
    /**
     * Values pass through unchanged, so a null flag stays null instead of taking the false
     * default.
     */
    fun toRoom(): GfIdentifyFooterRoom {
        return GfIdentifyFooterRoom(
            showButtonFutureNotImplement = showButtonFutureNotImplement,
            text = text
        )
    }
}
