/*
 * Carries a media item's content path, image settings and optional location across Parcel
 * boundaries, and builds these from selected LocalMedia. writeToParcel and CREATOR must handle
 * fields in the same order: path, then settings, then a presence flag followed by the location
 * when there is one.
 */
package com.steps.app.steps.v3.domain.model.gallery

import android.os.Parcel
import android.os.Parcelable

import com.steps.app.steps.v3.ui.model.latLng.LatLng

import java.util.ArrayList

data class ScaledLocalMedia(
    val contentPath: String?,
    var imageSettings: ImageSettings = ImageSettings(),
    var location: LatLng? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentPath)
        imageSettings.writeToParcel(parcel, flags)
        // A 0 or 1 flag comes before the location so the reader knows whether LatLng data follows;
        // 0 means nothing more was written.
        if (location == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            location?.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScaledLocalMedia> {
            override fun createFromParcel(parcel: Parcel) = ScaledLocalMedia(
                parcel.readString(),
                ImageSettings.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0)
                    LatLng.CREATOR.createFromParcel(parcel)
                else
                    null
            )

            override fun newArray(size: Int): Array<ScaledLocalMedia?> {
                return arrayOfNulls(size)
            }
        }

        fun fromLocalMedia(selectedMedia: ArrayList<LocalMedia>): List<ScaledLocalMedia> {
            // Keeps input order and shares each item's ImageSettings and location objects rather
            // than copying them.
            return selectedMedia.map { ScaledLocalMedia(it.path, it.imageSettings, it.location) }
        }
    }
}
