/*
 * Keeps paywall copy lines, members text, a profile photo value and a trial message, all
 * defaulting to empty, and maps them by name into the UI PaywallData.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.map.PaywallData

data class PaywallDataRoom(
    val copy: List<String> = listOf(),
    val membersCopy: String = "",
    val profilePhoto: String = "",
    val trialMessage: String = ""
) {
    fun toModel() = PaywallData(
        copy = copy,
        membersCopy = membersCopy,
        profilePhoto = profilePhoto,
        trialMessage = trialMessage
    )
}
