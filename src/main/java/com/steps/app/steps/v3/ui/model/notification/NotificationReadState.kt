/*
 * Wraps a single read/unread flag so it can be passed through a Parcel.
 */
package com.steps.app.steps.v3.ui.model.notification

import android.os.Parcel
import android.os.Parcelable

data class NotificationReadState(var isRead: Boolean) : Parcelable {

    /**
     * A Parcel here carries the Boolean as an int. Any nonzero value reads as true, matching the
     * 1/0 written below.
     */
    constructor(source: Parcel) : this(
        source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int)  = with(dest) {
        // true is written as 1 and false as 0.
        writeInt((if (isRead) 1 else 0)
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationReadState> =
            object : Parcelable.Creator<NotificationReadState> {
                override fun createFromParcel(source: Parcel): NotificationReadState =
                    NotificationReadState(source)
                override fun newArray(size: Int): Array<NotificationReadState?> = arrayOfNulls(size)
            }
    }
}
