/*
 * Wraps an optional score so it can pass through a Parcel, writing a 0/1 presence flag before the
 * value so that a null score survives the round trip.
 */
package com.steps.app.steps.v3.ui.model.activity

import android.os.Parcel
import android.os.Parcelable

class ScoreGiven(var score1to5value: Int?): Parcelable {

    // A leading 0/1 flag marks whether a score follows
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Must write in the order the parcel constructor reads; a null score writes only the 0 flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val score = score1to5value
        if (score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(score)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ScoreGiven> {
        override fun createFromParcel(parcel: Parcel) = ScoreGiven(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ScoreGiven?>(size)
    }
}
