/*
 * Parcelable single run of notification text with a style tag. It maps field for field to
 * NotificationContentTextRealm.
 */
package com.steps.app.steps.v3.domain.model.notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationContentText(
    var text: String,
    var titleType: String = NOTIFICATION_TITLE_TYPE_REGULAR
) : Parcelable {

    fun toNotificationContentTextRealm(): NotificationContentTextRealm {
        return NotificationContentTextRealm(text, titleType)
    }

    /**
     * titleType is a free-form string. These are the style values the code names, and regular is
     * the default.
     */
    companion object {
        const val NOTIFICATION_TITLE_TYPE_REGULAR = "regular"
        const val NOTIFICATION_TITLE_TYPE_BOLD = "bold"
        const val NOTIFICATION_TITLE_TYPE_LIGHT = "light"
    }
}
