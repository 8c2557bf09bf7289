/*
 * Describes what a notification leads to: several ids, an action type defaulting to
 * open_step_profile, a list of named flags, and a root post id, with empty strings as defaults.
 * The Parcel holds five strings, a flag count and the flags, then rootPostId. The constructor
 * reads in exactly that order.
 */
package com.steps.app.steps.v3.ui.model.notification

import android.os.Parcel
import android.os.Parcelable

data class NotificationTarget(
    val stepId: String = "",
    val postId: String = "",
    val mapId: String = "",
    val userId: String = "",
    var type: String = NOTIFICATION_TARGET_OPEN_STEP_PROFILE,
    val flags: List<NotificationTargetFlags> = ArrayList(),
    val rootPostId: String = ""
) : Parcelable {
    /**
     * The argument order must mirror writeToParcel. rootPostId is read last because it follows the
     * flag list in the Parcel.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt().let { size ->
            ArrayList<NotificationTargetFlags>(size).apply {
                // A size of 0 gives the empty range 0..-1, so no flags are read.
                for (i in 0..(size - 1)) {
                    add(NotificationTargetFlags(source))
                }
            }
        },
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(stepId)
        writeString(postId)
        writeString(mapId)
        writeString(userId)
        writeString(type)
        // The writeToParcel Int parameter `flags` shadows the property, so the list must be
        // reached through this@NotificationTarget.
        writeInt(this@NotificationTarget.flags.size)
        // Here the trailing `flags` is the Int parameter, passed on to each element.
        this@NotificationTarget.flags.forEach { it.writeToParcel(dest, flags) }
        writeString(rootPostId)
    }

    companion object {

        const val NOTIFICATION_TARGET_OPEN_STEP_PROFILE = "open_step_profile"

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationTarget> =
            object : Parcelable.Creator<NotificationTarget> {
                override fun createFromParcel(source: Parcel): NotificationTarget =
                    NotificationTarget(source)

                override fun newArray(size: Int): Array<NotificationTarget?> = arrayOfNulls(size)
            }
    }
}
