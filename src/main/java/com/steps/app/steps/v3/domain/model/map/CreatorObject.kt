/*
 * Carries an optional id and display name across Android Parcels; writeToParcel writes the two
 * strings in a fixed order, and CREATOR must read them back in that same order.
 */
package com.steps.app.steps.v3.domain.model.map

import android.os.Parcel
import android.os.Parcelable

class CreatorObject(var id: String? = null,
                    var displayName: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(displayName)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CreatorObject> = object : Parcelable.Creator<CreatorObject> {
            override fun createFromParcel(parcel: Parcel): CreatorObject {
                // The first string read becomes id and the second becomes displayName, matching
                // the write order.
                return CreatorObject(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<CreatorObject?> {
                return arrayOfNulls(size)
            }
        }
    }
}
