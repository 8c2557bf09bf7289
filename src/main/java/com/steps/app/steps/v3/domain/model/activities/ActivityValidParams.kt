/*
 * Parcelable holder of a map id and optional location parameters, written by writeToParcel and
 * rebuilt by the Creator exposed as CREATOR.
 */
package com.steps.app.steps.v3.domain.model.activities

import android.os.Parcel
import android.os.Parcelable

open class ActivityValidParams(
    val mapId: String?,
    val locationParameters: ActivityLocationParameters?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mapId)
        // A 0/1 int flag goes before the nested object so the reader knows whether it follows; for
        // example, null parameters write the map id and then 0.
        if (locationParameters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            locationParameters.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<ActivityValidParams> {
        /**
         * Reads must follow the write order: the string, then the flag, then the nested parameters
         * only when the flag is not 0.
         */
        override fun createFromParcel(source: Parcel): ActivityValidParams {
            return ActivityValidParams(
                source.readString(),
                if (source.readInt() == 0) null
                else ActivityLocationParameters.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ActivityValidParams>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityValidParams> = Creator()
    }
}
