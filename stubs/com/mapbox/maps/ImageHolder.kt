package com.mapbox.maps

import android.os.Parcel
import android.os.Parcelable

/** Stand-in for the Mapbox SDK's ImageHolder (not served): an image given by a drawable id, parcelable. */
class ImageHolder private constructor(val drawableId: Int?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(drawableId)
    }

    companion object {
        @JvmStatic
        fun from(drawableId: Int) = ImageHolder(drawableId)

        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageHolder> {
            override fun createFromParcel(parcel: Parcel) = ImageHolder(parcel.readValue(Int::class.java.classLoader) as Int?)

            override fun newArray(size: Int) = arrayOfNulls<ImageHolder>(size)
        }
    }
}
