/*
 * Bundles a point with a bounding box so both travel together through an Android Parcel. Writing
 * hands off to the location and then the viewport, and reading must consume them in that same
 * order, since a parcel carries no field names.
 */
package com.steps.app.steps.v3.domain.model.locationAround

import android.os.Parcel
import android.os.Parcelable

class PlaceGeometry(
    val location: PlaceLocation,
    val viewport: PlaceViewPort
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceGeometry> = object : Parcelable.Creator<PlaceGeometry> {
            // Reads exactly the values writeToParcel wrote, in the same order.
            override fun createFromParcel(parcel: Parcel) = PlaceGeometry(
                PlaceLocation.CREATOR.createFromParcel(parcel),
                PlaceViewPort.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<PlaceGeometry?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        location.writeToParcel(out, flags)
        viewport.writeToParcel(out, flags)
    }

}
