/*
 * Parcels an activity step report with a required id, an optional title and optional coordinates,
 * and rebuilds it through CREATOR. Both sides keep the order id, title, then each coordinate as a
 * 0 flag, or as a 1 flag followed by its double.
 */
package com.steps.app.steps.v3.domain.model.activities

import android.os.Parcel
import android.os.Parcelable

import parcelutils.ParcelHelper

class ActivityStepReport(
    val id: String,
    val title: String?,
    val lat: Double?,
    val lon: Double?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The reader applies !! to this string, so a parcel holding null in this slot makes
        // createFromParcel throw.
        out.writeString(id)
        out.writeString(title)

        // A presence flag precedes each nullable value
        if(lat == null) {
            out.writeInt(0)
        }
        else {
            // createFromParcel reads a flag int and then a double here, so the helper must write
            // exactly that.
            ParcelHelper.writeIntAndDouble(out, 1, lat)
        }

        if(lon == null) {
            out.writeInt(0)
        }
        else {
            ParcelHelper.writeIntAndDouble(out, 1, lon)
        }
    }

    class Creator : Parcelable.Creator<ActivityStepReport> {
        override fun createFromParcel(parcel: Parcel): ActivityStepReport {
            return ActivityStepReport(
                parcel.readString()!!,
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readDouble(),
                if(parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<ActivityStepReport?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityStepReport> = Creator()
    }
}
