/*
 * Holds a thumbnail's id and optional image id and passes them through a Parcel as two strings, id
 * first.
 */
package com.steps.app.steps.v3.ui.model.activity

import android.os.Parcel
import android.os.Parcelable

data class ThumbnailImage(val id: String = "", val imageId: String? = null): Parcelable {
    /**
     * Reads in the order writeToParcel writes; the id read is asserted non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imageId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ThumbnailImage> {
        override fun createFromParcel(parcel: Parcel) = ThumbnailImage(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ThumbnailImage?>(size)
    }
}
