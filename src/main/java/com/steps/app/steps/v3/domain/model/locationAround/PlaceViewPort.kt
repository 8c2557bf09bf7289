/*
 * Describes a rectangle by its northeast and southwest corners and parcels it as two nested
 * PlaceLocation records, four doubles in all.
 */
package com.steps.app.steps.v3.domain.model.locationAround

import android.os.Parcel
import android.os.Parcelable

class PlaceViewPort(
    val northeast: PlaceLocation,
    val southwest: PlaceLocation
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceViewPort> =
            object : Parcelable.Creator<PlaceViewPort> {
                // Arguments are evaluated left to right, so the first location read becomes
                // northeast, matching the write order in writeToParcel.
                override fun createFromParcel(parcel: Parcel) = PlaceViewPort(
                    PlaceLocation.CREATOR.createFromParcel(parcel),
                    PlaceLocation.CREATOR.createFromParcel(parcel),
                )

                override fun newArray(size: Int): Array<PlaceViewPort?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        northeast.writeToParcel(out, flags)
        southwest.writeToParcel(out, flags)
    }

}
