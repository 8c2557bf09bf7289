/*
 * Carries a notification's read flag across Android Parcels and converts it to its Realm form.
 */
package com.steps.app.steps.v3.domain.model.notification

import android.os.Parcel
import android.os.Parcelable

data class NotificationReadState(
    var isRead: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    fun toNotificationReadStateRealm(): NotificationReadStateRealm =
        NotificationReadStateRealm(isRead)

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stored as a single int, 1 or 0; createFromParcel must read exactly this one value back.
        out.writeInt(if (isRead) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<NotificationReadState> {
        /**
         * Any nonzero int reads as true.
         */
        override fun createFromParcel(parcel: Parcel) = NotificationReadState(parcel.readInt() != 0)

        override fun newArray(size: Int): Array<NotificationReadState?> = arrayOfNulls(size)
    }
}
