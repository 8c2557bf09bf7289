/*
 * Parcelable record of an image with its sync state, timestamps, image id and username.
 * writeToParcel and createFromParcel must keep the same field order, and the sync state travels as
 * its enum name.
 */
package com.steps.app.steps.v3.domain.model.image

import android.os.Parcel
import android.os.Parcelable

import com.steps.app.steps.v3.domain.model.SyncState

class Image(
    var id: String,
    var syncState: SyncState = SyncState.EMPTY,
    var createdAt: Long = 0,
    var updatedAt: Long = 0,
    var imageId: String? = null,
    val username: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(syncState.name)
        parcel.writeLong(createdAt)
        parcel.writeLong(updatedAt)
        parcel.writeString(imageId)
        parcel.writeString(username)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Image> {
            // A null id, or a state name that SyncState lacks, throws here because of !! and
            // valueOf.
            override fun createFromParcel(parcel: Parcel) = Image(
                parcel.readString()!!,
                SyncState.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }
}
