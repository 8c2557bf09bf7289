package com.steps.app.steps.v3.ui.model.notification

import android.os.Parcel
import android.os.Parcelable

/**
 * Notification.kt
 * A data class that represents a notification in the application.
 *
 * @property bigIcon A [NotificationBigIcon] representing the big icon of the notification.
 * @property content A [NotificationContent] representing the content of the notification.
 * @property readState A [NotificationReadState] representing the read state of the notification.
 * @property smallIcon A [String] representing the small icon of the notification.
 * @property target A [NotificationTarget] representing the target of the notification.
 * @property notificationType A [String] representing the type of the notification.
 */
data class Notification(
        var bigIcon: NotificationBigIcon?,
        var content: NotificationContent?,
        var readState: NotificationReadState?,
        var smallIcon: String,
        var target: NotificationTarget?,
        var notificationType: String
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
     * Writes the notification's properties to a [Parcel] for marshalling.
     *
     * @param dest The [Parcel] to which the notification's properties are written.
     * @param flags Additional flags for marshalling the parcelable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable nested object is preceded by an int flag, 0 for absent and 1 for present.
        // The object is then written inline with its own writeToParcel, so the reader uses the
        // flag to decide whether to call the matching CREATOR.
        if (bigIcon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bigIcon?.writeToParcel(dest, flags)
        }
        if (content == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            content?.writeToParcel(dest, flags)
        }
        if (readState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            readState?.writeToParcel(dest, flags)
        }
        // This field order must stay identical to the argument order in createFromParcel. A parcel
        // carries no field names, so any mismatch shifts every later read.
        dest.writeString(smallIcon)
        if (target == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            target?.writeToParcel(dest, flags)
        }
        dest.writeString(notificationType)
    }

    companion object {
        const val SMALL_ICON_HEART = "heart"
        const val SMALL_ICON_STAR = "star"
        const val SMALL_ICON_CLAP = "clap"
        const val SMALL_ICON_EDIT = "edit"
        const val SMALL_ICON_INVITE = "invite"
        const val SMALL_ICON_PICTURE = "picture"
        const val SMALL_ICON_MAP = "map"
        const val SMALL_ICON_TRASH = "trash_bin"
        const val SMALL_ICON_STEP = "step"
        const val SMALL_ICON_REPORT = "report"
        const val SMALL_ICON_LIKE = "like"
        const val SMALL_ICON_COMMENT = "comment"

        @JvmField
        val CREATOR: Parcelable.Creator<Notification> = Creator()
    }

    class Creator : Parcelable.Creator<Notification> {

        /**
         * Creates a new instance of [Notification] from a [Parcel].
         *
         * @param parcel The [Parcel] from which the notification is created.
         * @return A new [Notification] instance.
         */
        override fun createFromParcel(parcel: Parcel): Notification {
            // The !! on smallIcon and notificationType holds because writeToParcel always writes
            // both from non-null properties.
            return Notification(
                    if (parcel.readInt() == 0) null else NotificationBigIcon.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else NotificationContent.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else NotificationReadState.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else NotificationTarget.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!
            )
        }

        /**
         * Creates a new array of [Notification] objects.
         *
         * @param size The size of the array to create.
         * @return A new array of [Notification] objects.
         */
        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }
}
