/*
 * Carries four activity counts as a Parcelable value and converts them to the Realm-backed
 * ActivitiesRealm, whose toActivities maps them back field by field.
 */
package com.steps.app.steps.v3.domain.model.user

import android.os.Parcel
import android.os.Parcelable

data class Activities(
    var beenCount: Int,
    var likesCount: Int,
    var wannaGoCount: Int,
    val loveCount: Int = 0
) : Parcelable {

    override fun describeContents() = 0

    fun toRealm(): ActivitiesRealm {
        return ActivitiesRealm(
            beenCount = this.beenCount,
            likesCount = this.likesCount,
            wannaGoCount = this.wannaGoCount,
            loveCount = this.loveCount
        )
    }

    /**
     * A parcel holds values by position, not by name, so the four ints must be written in exactly
     * the order CREATOR reads them; reordering either side silently swaps counts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(beenCount)
        out.writeInt(likesCount)
        out.writeInt(wannaGoCount)
        out.writeInt(loveCount)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Activities> = object : Parcelable.Creator<Activities> {
            override fun createFromParcel(parcel: Parcel) =
                Activities(
                    beenCount = parcel.readInt(),
                    likesCount = parcel.readInt(),
                    wannaGoCount = parcel.readInt(),
                    loveCount = parcel.readInt()
                )

            // Returns an array of nulls of the requested size for the platform to fill.
            override fun newArray(size: Int) = arrayOfNulls<Activities>(size)
        }
    }
}
