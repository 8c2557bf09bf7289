/*
 * Holds an optional offset and an optional text value, parcels them, and copies them into a
 * TermRealm for Realm storage.
 */
package com.steps.app.steps.v3.domain.model.locationAround

import android.os.Parcel
import android.os.Parcelable

class Term(
    var offset: Long? = null,
    var value: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Term> = object : Parcelable.Creator<Term> {
            override fun createFromParcel(parcel: Parcel) = Term(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<Term?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Passes both fields across as they are, nulls included.
     */
    fun toRealm() = TermRealm(
        offset,
        value
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence flag precedes the nullable offset
        val offset = this.offset
        if (offset != null) {
            out.writeInt(1)
            out.writeLong(offset)
        } else out.writeInt(0)
        out.writeString(value)
    }
}
