/*
 * Holds a notification's body and title as two lists of text pieces and moves them through an
 * Android Parcel. writeToParcel writes the body count and its elements, then the title count and
 * its elements. The Parcel constructor reads in that same order, so the two must change together.
 */
package com.steps.app.steps.v3.ui.model.notification

import android.os.Parcel
import android.os.Parcelable

data class NotificationContent(
    var body: List<NotificationContentText> = ArrayList(),
    var title: List<NotificationContentText> = ArrayList()
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readInt().let { size ->
            ArrayList<NotificationContentText>(size).apply {
                // For size 0 the range 0..-1 is empty, so nothing is read. For size 2 it reads two
                // elements in the order they were written.
                for (i in 0..(size - 1)) {
                    add(NotificationContentText(source))
                }
            }
        },
        source.readInt().let { size ->
            ArrayList<NotificationContentText>(size).apply {
                // The title list is read second, after the body, matching the write order.
                for (i in 0..(size - 1)) {
                    add(NotificationContentText(source))
                }
            }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(body.size)
        body.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(title.size)
        title.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationContent> =
            object : Parcelable.Creator<NotificationContent> {
                override fun createFromParcel(source: Parcel): NotificationContent =
                    NotificationContent(source)

                override fun newArray(size: Int): Array<NotificationContent?> = arrayOfNulls(size)
            }
    }
}
