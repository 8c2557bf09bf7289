/*
 * Carries an activity's place across Android Parcels: ids, a title, optional coordinates and a
 * list of place photos. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must always change
 * together. Each nullable Double is preceded by an int flag: 0 means null and nothing follows, and
 * 1 means a double follows. The photo list is written as a count, followed by each photo through
 * GooglePlacePhoto's own parcel methods.
 */
package com.steps.app.steps.v3.ui.model.activity

import com.steps.app.steps.v3.domain.model.activities.GooglePlacePhoto
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class ActivityLocation (
    val id: String?,
    val placeId: String?,
    val title: String?,
    val lat: Double?,
    val lon: Double?,
    val googlePlacePhotos: List<GooglePlacePhoto>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(placeId)
        parcel.writeString(title)
        // Example: with lat = null and lon = 2.5, the parcel gets 0, then 1 and 2.5. The reader
        // sees 0, skips readDouble for lat, and reads lon's flag next.
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        if (lon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lon)
        }
        // Size followed by each photo, without per-element null markers
        parcel.writeInt(googlePlacePhotos.size)
        for (photo in googlePlacePhotos) {
            photo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ActivityLocation> {
        override fun createFromParcel(parcel: Parcel): ActivityLocation {
            val id = parcel.readString()
            val placeId = parcel.readString()
            val title = parcel.readString()
            val latNullable = parcel.readInt()
            val lat = if (latNullable == 0) null else parcel.readDouble()
            val lonNullable = parcel.readInt()
            val lon = if (lonNullable == 0) null else parcel.readDouble()

            // The count sizes the list and drives repeat. A count of 0 gives an empty list and
            // reads no photo data.
            val size = parcel.readInt()
            val googlePlacePhotos = ArrayList<GooglePlacePhoto>(size)
            repeat(size) {
                googlePlacePhotos.add(GooglePlacePhoto.CREATOR.createFromParcel(parcel))
            }
            return ActivityLocation(
                id,
                placeId,
                title,
                lat,
                lon,
                googlePlacePhotos
            )
        }

        override fun newArray(size: Int): Array<ActivityLocation?> {
            return arrayOfNulls(size)
        }

    }
}
