/*
 * Realm-stored big icon whose fields default to empty strings; toNotificationBigIcon copies them
 * back into the Parcelable model.
 */
package com.steps.app.steps.v3.domain.model.notification

import io.realm.RealmObject

open class NotificationBigIconRealm(
        open var color: String = "",
        open var imageId: String = ""
) : RealmObject() {
    fun toNotificationBigIcon(): NotificationBigIcon {
        return NotificationBigIcon(
            color = color,
            imageId = imageId
        )
    }
}
