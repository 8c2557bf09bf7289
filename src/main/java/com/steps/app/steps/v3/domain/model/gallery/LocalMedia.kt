/*
 * Describes one media item from the device with its selection and focus state, its ImageSettings
 * and an optional LatLng, and moves it through a Parcel. writeToParcel and
 * Creator.createFromParcel must keep the same field order, since values are read back by position.
 */
package com.steps.app.steps.v3.domain.model.gallery

import android.os.Parcel
import android.os.Parcelable

import com.steps.app.steps.v3.ui.model.latLng.LatLng

data class LocalMedia(
    val id: Long,
    val path: String? = null,
    val absolutePath: String? = null,
    val fileName: String? = null,
    val mimeType: String = "",
    val height: Int = 0,
    val width: Int = 0,
    val size: Long = 0L,
    val bucketId: Long = 0L,
    var isSelected: Boolean = false,
    var selectedCounter: Int = 0,
    var isInFocus: Boolean = false,
    var imageSettings: ImageSettings = ImageSettings(),
    var location: LatLng? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(path)
        dest.writeString(absolutePath)
        dest.writeString(fileName)
        dest.writeString(mimeType)
        dest.writeInt(height)
        dest.writeInt(width)
        dest.writeLong(size)
        dest.writeLong(bucketId)
        // Booleans travel as ints, 1 for true and 0 for false, and are read back as nonzero
        // checks.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(selectedCounter)
        dest.writeInt(if (isInFocus) 1 else 0)
        // ImageSettings writes no presence flag of its own here, so the reader calls its CREATOR
        // directly at this point.
        imageSettings.writeToParcel(dest, flags)
        // A 0 or 1 flag comes before the location so the reader knows whether a LatLng follows.
        if (location == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            location!!.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<LocalMedia> {
        override fun createFromParcel(parcel: Parcel) = LocalMedia(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt() != 0,
            ImageSettings.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else LatLng.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<LocalMedia?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalMedia> = Creator()
    }
}
