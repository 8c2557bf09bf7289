/*
 * Holds the step, post, map, user and root post IDs that a notification points at, with a type
 * string and a list of named boolean flags. It converts itself into its Realm form for storage and
 * is carried between Android components as a Parcel. writeToParcel and Creator.createFromParcel
 * must use the same field order.
 */
package com.steps.app.steps.v3.domain.model.notification

import android.os.Parcel
import android.os.Parcelable

import io.realm.RealmList

data class NotificationTarget(
    val stepId: String = "",

    val postId: String = "",

    val mapId: String = "",

    val userId: String = "",

    var type: String = NOTIFICATION_TARGET_OPEN_STEP_PROFILE,

    val flags: MutableList<NotificationTargetFlags> = mutableListOf(),

    val rootPostId: String = ""
) : Parcelable {

    companion object {
        const val NOTIFICATION_TARGET_OPEN_STEP_PROFILE = "open_step_profile"

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationTarget> = Creator()
    }

    fun toNotificationTargetRealm(): NotificationTargetRealm {
        // Each flag is converted on its own, in list order, into a new RealmList, so the Realm
        // object shares no list with this target.
        val flagsTarget = RealmList<NotificationTargetFlagsRealm>()
        flags.forEach {
            flagsTarget.add(it.toNotificationFlagRealm())
        }
        return NotificationTargetRealm(
            stepId = stepId,
            postId = postId,
            mapId = mapId,
            userId = userId,
            type = type,
            flagsRealm = flagsTarget,
            rootPostId = rootPostId
        )
    }

    /**
     * Layout: stepId, postId, mapId, userId and type as strings, then the flag count and each
     * flag, then rootPostId. Inside this method, plain "flags" means the Int parameter, so the
     * property needs this@NotificationTarget.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(stepId)
        writeString(postId)
        writeString(mapId)
        writeString(userId)
        writeString(type)
        // Flags are written as their count followed by each entry
        writeInt(this@NotificationTarget.flags.size)
        // Each flag writes its fields straight into the same parcel with no class name, so the
        // reader must call the flags CREATOR directly.
        this@NotificationTarget.flags.forEach { it.writeToParcel(this, flags) }
        writeString(rootPostId)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<NotificationTarget> {
        override fun createFromParcel(parcel: Parcel): NotificationTarget {
            // The !! never fails on data written by writeToParcel, because every string field is
            // non-null. It throws if the parcel was built some other way.
            return NotificationTarget(
                stepId = parcel.readString()!!,
                postId = parcel.readString()!!,
                mapId = parcel.readString()!!,
                userId = parcel.readString()!!,
                type = parcel.readString()!!,
                flags = parcel.readInt().let { size ->
                    ArrayList<NotificationTargetFlags>(size).apply {
                        // With two flags, the count 2 is read first, and then two name/int pairs
                        // are read back in the order they were written.
                        repeat(size) { add(NotificationTargetFlags.CREATOR.createFromParcel(parcel)) }
                    }
                },
                rootPostId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NotificationTarget?> {
            return arrayOfNulls(size)
        }
    }
}
