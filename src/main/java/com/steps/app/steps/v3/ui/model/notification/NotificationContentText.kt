/*
 * One piece of notification text: a string plus a style tag that defaults to "regular". It is
 * written inline by its parent's writeToParcel and read back through its Parcel constructor.
 */
package com.steps.app.steps.v3.ui.model.notification

import android.os.Parcel
import android.os.Parcelable

data class NotificationContentText(
    var text: String,
    var titleType: String = NOTIFICATION_TITLE_TYPE_REGULAR
) : Parcelable {
    /**
     * Reads text and then titleType, in writeToParcel order. The !! throws if either string comes
     * back null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
        writeString(titleType)
    }

    companion object {
        /**
         * These are the titleType values. Nothing here checks that titleType is one of them.
         */
        const val NOTIFICATION_TITLE_TYPE_REGULAR = "regular"
        const val NOTIFICATION_TITLE_TYPE_BOLD = "bold"

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationContentText> =
            object : Parcelable.Creator<NotificationContentText> {
                override fun createFromParcel(source: Parcel): NotificationContentText =
                    NotificationContentText(source)

                override fun newArray(size: Int): Array<NotificationContentText?> = arrayOfNulls(size)
            }
    }
}
