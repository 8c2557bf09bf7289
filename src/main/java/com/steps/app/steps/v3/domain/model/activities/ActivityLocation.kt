/*
 * Holds a place with optional coordinates and a list of photos, and converts it two ways: into a
 * Realm object through toRealm, and to and from a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order, or every later field
 * is misread.
 */
package com.steps.app.steps.v3.domain.model.activities

import android.os.Parcel
import android.os.Parcelable

import io.realm.RealmList

class ActivityLocation(
    val id: String?,
    val placeId: String?,
    val title: String?,
    val lat: Double?,
    val lon: Double?,
    val googlePlacePhotos: List<GooglePlacePhoto>
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Copies each photo into a new RealmList through the photo's own toRealm, keeping the list
     * order.
     */
    fun toRealm(): ActivityLocationRealm {
        val photos = RealmList<GooglePlacePhotoRealm>()
        googlePlacePhotos.forEach {
            photos.add(it.toRealm())
        }
        return ActivityLocationRealm(id, placeId, title, lat, lon, photos)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(placeId)
        dest.writeString(title)
        // Nullable doubles are written as a presence flag followed by the value
        if (lat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lat)
        }
        if (lon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lon)
        }
        // The count goes first because the photos are written inline one after another, and the
        // reader needs it to know how many to read back.
        dest.writeInt(googlePlacePhotos.size)
        for (photo in googlePlacePhotos) {
            photo.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityLocation> = object : Parcelable.Creator<ActivityLocation> {
            override fun createFromParcel(source: Parcel): ActivityLocation {
                val id = source.readString()
                val placeId = source.readString()
                val title = source.readString()
                val lat = if (source.readInt() == 0) null else source.readDouble()
                val lon = if (source.readInt() == 0) null else source.readDouble()
                // Reads the count written above, then that many photos in order; an empty list
                // writes 0 and reads back as an empty list.
                val size = source.readInt()
                val photos = ArrayList<GooglePlacePhoto>(size)
                repeat(size) {
                    photos.add(GooglePlacePhoto.CREATOR.createFromParcel(source))
                }
                return ActivityLocation(id, placeId, title, lat, lon, photos)
            }

            override fun newArray(size: Int) = arrayOfNulls<ActivityLocation>(size)
        }
    }
}
