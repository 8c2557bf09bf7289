/*
 * Parcelable wrapper for a single photo reference string, which toRealm converts to
 * GooglePlacePhotoRealm.
 */
package com.steps.app.steps.v3.domain.model.activities

import android.os.Parcel
import android.os.Parcelable

class GooglePlacePhoto(
    val photoReference: String? = null
) : Parcelable {

    fun toRealm() : GooglePlacePhotoRealm {
        return GooglePlacePhotoRealm(photoReference)
    }

    override fun describeContents(): Int = 0

    /**
     * The parcel holds only this one string, so createFromParcel reads exactly one string back,
     * and any added field must be written and read in the same order in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(photoReference)
    }

    class Creator : Parcelable.Creator<GooglePlacePhoto> {
        override fun createFromParcel(source: Parcel): GooglePlacePhoto {
            return GooglePlacePhoto(
                source.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<GooglePlacePhoto>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GooglePlacePhoto> = Creator()
    }
}
