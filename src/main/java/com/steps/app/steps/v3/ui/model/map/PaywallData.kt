/*
 * Parcelable paywall text and photo data, with every field defaulting to empty, that converts to
 * its Room entity.
 */
package com.steps.app.steps.v3.ui.model.map

import android.os.Parcelable
import com.steps.app.steps.v3.data.model.room.PaywallDataRoom
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaywallData(
    val copy: List<String> = emptyList(),
    val membersCopy: String = "",
    val profilePhoto: String = "",
    val trialMessage: String = ""
) : Parcelable {

    /**
     * Copies all four fields in declaration order.
     */
    fun toRoom() = PaywallDataRoom(copy, membersCopy, profilePhoto, trialMessage)
}
