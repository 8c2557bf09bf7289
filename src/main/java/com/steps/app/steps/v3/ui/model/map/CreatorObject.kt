/*
 * Carries an optional id and display name through an Android Parcel, writing and reading the two
 * strings in the same fixed order.
 */
package com.steps.app.steps.v3.ui.model.map

import android.os.Parcel
import android.os.Parcelable

class CreatorObject(
    var id: String? = null,
    var displayName: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null string is written as null and readString returns it as null, so absent values
        // stay absent.
        dest.writeString(id)
        dest.writeString(displayName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreatorObject> {
            override fun createFromParcel(parcel: Parcel) =
                CreatorObject(
                    id = parcel.readString(),
                    displayName = parcel.readString(),
                )

            override fun newArray(size: Int) = arrayOfNulls<CreatorObject>(size)
        }
    }
}
