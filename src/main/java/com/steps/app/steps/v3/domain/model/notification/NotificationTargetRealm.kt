/*
 * The Realm-persisted form of NotificationTarget, with its flags held in a RealmList. Default
 * values on every parameter give Kotlin a no-argument constructor, and the class is open, as Realm
 * classes must be.
 */
package com.steps.app.steps.v3.domain.model.notification

import io.realm.RealmList
import io.realm.RealmObject

open class NotificationTargetRealm(
    var stepId: String = "",
    var postId: String = "",
    var mapId: String = "",
    var userId: String = "",
    var type: String = "",
    var flagsRealm: RealmList<NotificationTargetFlagsRealm> = RealmList(),
    var rootPostId: String = ""
) : RealmObject() {
    fun toNotificationTarget(): NotificationTarget {

        // Stored flags are copied into a fresh mutable list in stored order, so the result does
        // not point at the Realm list.
        val flags = mutableListOf<NotificationTargetFlags>()
        flagsRealm.forEach {
            flags.add(it.toNotificationFlag())
        }

        return NotificationTarget(
            stepId = stepId,
            postId = postId,
            mapId = mapId,
            userId = userId,
            type = type,
            flags = flags,
            rootPostId = rootPostId
        )
    }
}
