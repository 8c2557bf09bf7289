/*
 * A Realm-stored name/boolean flag, which toNotificationFlag copies into a new
 * NotificationTargetFlags.
 */
package com.steps.app.steps.v3.domain.model.notification

import io.realm.RealmObject

open class NotificationTargetFlagsRealm(
    var name: String = "",
    var value: Boolean = false
) : RealmObject() {
    fun toNotificationFlag(): NotificationTargetFlags {
        return NotificationTargetFlags(name, value)
    }
}
