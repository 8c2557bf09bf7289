/*
 * LocalMedia holds one gallery item's file metadata together with mutable selection, focus, edit
 * and location state, and can be passed through a Parcel. writeToParcel flattens the fields in a
 * fixed order, and Creator.createFromParcel reads them back in that same order. ImageSettings and
 * LatLng are written and read through their own writeToParcel and CREATOR. The nullable location
 * is preceded by an int presence flag.
 */
package com.steps.app.steps.v3.ui.model.gallery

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
    val size: Long = 0,
    val bucketId: Long = 0,
    var isSelected: Boolean = false,
    var selectedCounter: Int = 0,
    var isInFocus: Boolean = false,
    var imageSettings: ImageSettings = ImageSettings(),
    var location: LatLng? = null
) : Parcelable {
    /**
     * The write order must match the read order in createFromParcel exactly, because a Parcel has
     * no field names and any mismatch shifts every later read.
     */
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
        // A Boolean is stored as an int, 1 for true and 0 for false, and the reader turns it back
        // with != 0.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(selectedCounter)
        dest.writeInt(if (isInFocus) 1 else 0)
        imageSettings.writeToParcel(dest, flags)
        // Copying the var into a local val lets the null check smart-cast it.
        val address = location
        if(address == null) {
            // A flag of 0 tells the reader to stop and use null without reading any LatLng bytes.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            address.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LocalMedia> {
        override fun createFromParcel(parcel: Parcel): LocalMedia {
            // mimeType is a non-null String, so the writer always stores a value and the !! on
            // read holds for parcels written by writeToParcel.
            return LocalMedia(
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
                if (parcel.readInt() == 0) null else LatLng.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LocalMedia?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalMedia> = Creator()
    }
}
