/*
 * Holds a named boolean flag on a notification target. It converts into its Realm form and writes
 * itself to a Parcel, either on its own or inside NotificationTarget's parcel.
 */
package com.steps.app.steps.v3.domain.model.notification

import android.os.Parcel
import android.os.Parcelable

data class NotificationTargetFlags(
    var name: String = "",

    var value: Boolean = false
) : Parcelable {

    fun toNotificationFlagRealm(): NotificationTargetFlagsRealm {
        return NotificationTargetFlagsRealm(name, value)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        // Parcel has no boolean write here, so the value is stored as 1 for true and 0 for false.
        writeInt(if (value) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<NotificationTargetFlags> {
        override fun createFromParcel(parcel: Parcel): NotificationTargetFlags {
            return NotificationTargetFlags(
                name = parcel.readString()!!,
                value = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NotificationTargetFlags?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationTargetFlags> = Creator()
    }
}
