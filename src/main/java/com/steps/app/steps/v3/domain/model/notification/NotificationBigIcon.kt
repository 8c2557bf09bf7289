/*
 * Holds a big icon's color and image id and moves them across Parcels or into the Realm model.
 * Both strings may be null and are written and read in the same order, color first.
 * toNotificationBigIconRealm turns nulls into empty strings because the Realm fields are non-null.
 */
package com.steps.app.steps.v3.domain.model.notification

import android.os.Parcel
import android.os.Parcelable

data class NotificationBigIcon(
    var color: String?,
    var imageId: String?
): Parcelable {
    companion object CREATOR: Parcelable.Creator<NotificationBigIcon>{
        override fun createFromParcel(parcel: Parcel): NotificationBigIcon {
            return NotificationBigIcon(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<NotificationBigIcon?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(color)
        p0.writeString(imageId)
    }

    fun toNotificationBigIconRealm(): NotificationBigIconRealm {
        return NotificationBigIconRealm(
            color ?: "",
            imageId ?: ""
        )
    }
}
