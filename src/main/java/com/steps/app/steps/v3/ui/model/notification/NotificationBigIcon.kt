package com.steps.app.steps.v3.ui.model.notification

import android.os.Parcel
import android.os.Parcelable

/**
 * NotificationBigIcon.kt
 *  A data class that represents the big icon of a notification.
 *
 * @property color A [String] representing the color of the big icon.
 * @property imageId A [String] representing the ID of the image for the big icon.
 */
data class NotificationBigIcon(
        var color: String?,
        var imageId: String?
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
     * Writes the big icon's properties to a [Parcel] for marshalling.
     *
     * @param dest The [Parcel] to which the big icon's properties are written.
     * @param flags Additional flags for marshalling the parcelable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Both values may be null. writeString stores a null marker and readString returns null
        // for it, so no presence flag is needed here.
        dest.writeString(color)
        dest.writeString(imageId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationBigIcon> = Creator()
    }

    class Creator : Parcelable.Creator<NotificationBigIcon> {

        /**
         * Creates a new instance of [NotificationBigIcon] from a [Parcel].
         *
         * @param parcel The [Parcel] from which the big icon is created.
         * @return A new [NotificationBigIcon] instance.
         */
        override fun createFromParcel(parcel: Parcel): NotificationBigIcon {
            // Kotlin evaluates arguments left to right, so the first read fills color and the
            // second fills imageId, matching the write order.
            return NotificationBigIcon(parcel.readString(), parcel.readString())
        }

        /**
         * Creates a new array of [NotificationBigIcon] objects.
         *
         * @param size The size of the array to create.
         * @return A new array of [NotificationBigIcon] objects.
         */
        override fun newArray(size: Int): Array<NotificationBigIcon?> {
            return arrayOfNulls(size)
        }
    }
}
