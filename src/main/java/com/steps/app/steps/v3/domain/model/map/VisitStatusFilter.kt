/*
 * A Parcelable filter that holds one visit-status type string. A companion map links the two known
 * types to an icon and a label resource, and toRealm converts the filter for storage.
 */
package com.steps.app.steps.v3.domain.model.map

import android.os.Parcel
import android.os.Parcelable

import com.steps.app.steps.R

class VisitStatusFilter(
    val type: String = ""
) : Parcelable {
    companion object {
        const val TYPE_LOVE = "LOVE"
        const val TYPE_WANNA_GO = "WANNA_GO"

        /**
         * Maps each type to its drawable and string resource; looking up any other type string
         * returns null.
         */
        val visitStatusFilter = mapOf(
            TYPE_LOVE to StMap.IconName(R.drawable.ic_heart_grayscale, R.string.loved),
            TYPE_WANNA_GO to StMap.IconName(R.drawable.ic_bookmark, R.string.saved)
        )

        @JvmField
        val CREATOR: Parcelable.Creator<VisitStatusFilter> =
            object : Parcelable.Creator<VisitStatusFilter> {
                override fun createFromParcel(`in`: Parcel): VisitStatusFilter {
                    // Reads back the single string that writeToParcel wrote; the !! throws if a
                    // null string comes out of the parcel.
                    return VisitStatusFilter(`in`.readString()!!)
                }

                override fun newArray(size: Int): Array<VisitStatusFilter?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    fun toRealm() = VisitStatusFilterRealm(type)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
    }
}
