/*
 * A named boolean switch attached to a NotificationTarget. It is parceled as its name followed by
 * the value as an int.
 */
package com.steps.app.steps.v3.ui.model.notification

import android.os.Parcel
import android.os.Parcelable

data class NotificationTargetFlags(var name: String = "", var value: Boolean = false) : Parcelable {

    /**
     * NotificationTarget calls this directly for each list entry, so the read order must match
     * writeToParcel.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        // Maps true to 1 and false to 0. The constructor treats any nonzero value as true.
        writeInt(if (value) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationTargetFlags> =
            object : Parcelable.Creator<NotificationTargetFlags> {
                override fun createFromParcel(source: Parcel): NotificationTargetFlags =
                    NotificationTargetFlags(source)

                override fun newArray(size: Int): Array<NotificationTargetFlags?> =
                    arrayOfNulls(size)
            }
    }
}
