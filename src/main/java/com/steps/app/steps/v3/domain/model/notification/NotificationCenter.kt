/*
 * Wraps a notification with its id, sync state, creation time, new flag and type, and moves the
 * whole entry across Parcels or into NotificationCenterRealm. syncState is parcelled as its enum
 * name and restored with valueOf, and isNew is parcelled as an int, 1 for true. The nested
 * notification is prefixed by a presence flag and then handled by Notification's own parcel
 * methods, so both orders must stay in step.
 */
package com.steps.app.steps.v3.domain.model.notification

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.domain.model.SyncState

data class NotificationCenter(
        var id: String = "",
        var syncState: SyncState = SyncState.EMPTY,
        var createdAt: Long = 0L,
        var notification: Notification? = null,
        var isNew: Boolean = false,
        var type: String = ""
): Parcelable {

    companion object CREATOR : Parcelable.Creator<NotificationCenter> {
        override fun createFromParcel(parcel: Parcel): NotificationCenter {
            // valueOf throws IllegalArgumentException if the parcelled name is not a SyncState
            // constant.
            return NotificationCenter(
                parcel.readString()!!,
                SyncState.valueOf(parcel.readString()!!),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else Notification.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NotificationCenter?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(id)
        p0.writeString(syncState.name)
        p0.writeLong(createdAt)
        if (notification == null)
            p0.writeInt(0)
        else {
            p0.writeInt(1)
            notification!!.writeToParcel(p0, p1)
        }
        p0.writeInt(if(isNew) 1 else 0)
        p0.writeString(type)
    }

    /**
     * syncState is stored with toString() here but parcelled with name, so the two agree only
     * while SyncState keeps the default enum toString.
     */
    fun toRealm(): NotificationCenterRealm {
        return NotificationCenterRealm(
            id = id,
            syncState = syncState.toString(),
            createdAt = createdAt,
            notificationRealm = if (notification == null) null else notification!!.toNotificationRealm(),
            isNew = isNew,
            type = type
        )
    }
}
