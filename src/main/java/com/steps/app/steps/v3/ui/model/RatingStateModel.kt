package com.steps.app.steps.v3.ui.model

import kotlinx.serialization.Serializable

@Serializable
data class RatingStateModel(
    var appSession: Long = 0L,
    var sessionFromLastSeenPopup: Long = 0L,
    var approvedPopup: Boolean = false
) {
    companion object {
        private const val MIN_AMOUNT_SESSIONS_TO_SHOW_RATING_POPUP = 5
    }

    val context: String
        get() = if (appSession >= 2) "onSecondSession" else ""

    // Show only after the first session, if never shown or enough sessions have passed, and not yet approved.
    fun shouldShowOnHome(): Boolean {
        // Zero means the popup was never shown. If it was last shown at session 6, it is due again
        // at session 12 (12 - 6 = 6 > 5), not at 11.
        val newSession =
            sessionFromLastSeenPopup == 0L || appSession - sessionFromLastSeenPopup > MIN_AMOUNT_SESSIONS_TO_SHOW_RATING_POPUP
        return appSession > 1 && newSession && !approvedPopup
    }

    fun updateSessionFromLastSeenPopup() {
        sessionFromLastSeenPopup = appSession
    }
}
