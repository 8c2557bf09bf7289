/*
 * Holds one notification target as Gson parses it from JSON, and turns it into a
 * NotificationTargetRealm for local storage. Each null string becomes an empty string, and each
 * flag goes through its own converter, so the Realm object gets no nulls.
 */
package com.steps.app.steps.v3.domain.model.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList

class NotificationTargetResponse(
    @SerializedName("step_id")
    @Expose
    val stepId: String?,
    @SerializedName("post_id")
    @Expose
    val postId: String?,
    @SerializedName("map_id")
    @Expose
    val mapId: String?,
    @SerializedName("user_id")
    @Expose
    val userId: String?,
    @SerializedName("type")
    @Expose
    val type: String?,
    @SerializedName("flags")
    @Expose
    val flags: List<NotificationTargetFlagsResponse>?,
    @SerializedName("root_parent_post_id")
    @Expose
    val rootPostId: String?
) {

    fun toNotificationTargetRealm(): NotificationTargetRealm {
        val flagRealms = RealmList<NotificationTargetFlagsRealm>()
        // A null flags list leaves flagRealms empty rather than failing.
        flags?.forEach {
            flagRealms.add(it.toNotificationFlagRealm())
        }
        return NotificationTargetRealm(
            stepId ?: "",
            postId ?: "",
            mapId ?: "",
            userId ?: "",
            type ?: "",
            flagRealms,
            rootPostId ?: ""
        )
    }
}
