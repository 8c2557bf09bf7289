package com.steps.app.steps.v3.ui.model.notification

import android.os.Parcel
import android.os.Parcelable

/**
 * NotificationCenter.kt
 * A data class that represents an entry of the notification center in the application.
 *
 * @property id A [String] representing the ID of the entry.
 * @property createdAt A [Long] representing when the entry was created.
 * @property notification A [Notification] representing the notification associated with the entry.
 * @property isNew A [Boolean] indicating whether the notification is new.
 * @property type A [String] representing the type of the entry.
 */
data class NotificationCenter(
        var id: String = "",
        var createdAt: Long = 0,
        var notification: Notification? = null,
        var isNew: Boolean = false,
        var type: String = ""
) : Parcelable {

    /**
     * Describes the kinds of special objects contained in this Parcelable instance's marshaled
     * representation.
     *
     * @return Always 0, indicating no special objects are present.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the notification center's properties to a [Parcel] for marshalling.
     *
     * @param dest The [Parcel] to which the notification center's properties are written.
     * @param flags Additional flags for marshalling the parcelable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeLong(createdAt)
        // The notification is written inline behind a 0/1 presence flag, so a null notification
        // costs only the flag. Notification.CREATOR reads the nested object back directly.
        if (notification == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            notification?.writeToParcel(dest, flags)
        }
        // The Boolean is stored as an int, and createFromParcel treats any non-zero value as true.
        dest.writeInt(if (isNew) 1 else 0)
        dest.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationCenter> = Creator()
    }

    class Creator : Parcelable.Creator<NotificationCenter> {

        /**
         * Creates a new instance of [NotificationCenter] from a [Parcel].
         *
         * @param parcel The [Parcel] from which the notification center is created.
         * @return A new [NotificationCenter] instance.
         */
        override fun createFromParcel(parcel: Parcel): NotificationCenter {
            // Reads follow the write order: id, createdAt, the flag and notification, isNew, then
            // type. The !! on id and type holds because both are non-null properties that default
            // to an empty string and are always written.
            return NotificationCenter(
                    parcel.readString()!!,
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else Notification.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readString()!!
            )
        }

        /**
         * Creates a new array of [NotificationCenter] objects.
         *
         * @param size The size of the array to create.
         * @return A new array of [NotificationCenter] objects.
         */
        override fun newArray(size: Int): Array<NotificationCenter?> {
            return arrayOfNulls(size)
        }
    }
}
