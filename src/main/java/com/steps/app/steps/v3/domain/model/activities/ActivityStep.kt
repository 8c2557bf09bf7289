/*
 * Flattens an activity step (id, selected tag ids, likes count and coordinates) into an Android
 * Parcel and rebuilds it through CREATOR. writeToParcel and Creator.createFromParcel must agree on
 * field order: the id string, the string list, then each nullable number as a 0 flag, or as a 1
 * flag followed by its value.
 */
package com.steps.app.steps.v3.domain.model.activities

import android.os.Parcel
import android.os.Parcelable

import parcelutils.ParcelHelper

class ActivityStep(
    val id: String? = null,
    val selectedTagsIds: List<String>? = null,
    val likesCount: Int? = null,
    val lat: Double? = null,
    val lon: Double? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the parcel layout, so reordering or adding a field without the same
     * change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeStringList(selectedTagsIds)
        // A null count writes only 0; a count of 5 writes 1 then 5, so the reader consumes two
        // ints.
        if(likesCount == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(likesCount)
        }

        // A presence flag precedes each nullable value
        if(lat == null) {
            out.writeInt(0)
        }
        else {
            // createFromParcel reads an int flag and then a double here, so the helper's output
            // must match that layout.
            ParcelHelper.writeIntAndDouble(out, 1, lat)
        }

        if(lon == null) {
            out.writeInt(0)
        }
        else {
            ParcelHelper.writeIntAndDouble(out, 1, lon)
        }
    }

    class Creator : Parcelable.Creator<ActivityStep> {
        override fun createFromParcel(parcel: Parcel): ActivityStep {
            // Kotlin evaluates arguments left to right, so the reads follow the write order, and
            // each flag decides whether the next value is read.
            return ActivityStep(
                parcel.readString(),
                parcel.createStringArrayList(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readDouble(),
                if(parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<ActivityStep?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityStep> = Creator()
    }
}
