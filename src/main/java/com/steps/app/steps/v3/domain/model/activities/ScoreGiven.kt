/*
 * Passes an optional score through a Parcel as a presence flag followed by the value.
 */
package com.steps.app.steps.v3.domain.model.activities

import android.os.Parcel
import android.os.Parcelable

class ScoreGiven(
    var score1to5value: Int?
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For a non-null score, the block writes flag 1 before the outer writeInt writes the
        // value, so 4 goes out as 1, 4 and null as a single 0.
        dest.writeInt(if (score1to5value == null) 0 else {dest.writeInt(1); score1to5value!!})
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ScoreGiven> {
        override fun createFromParcel(source: Parcel): ScoreGiven {
            return ScoreGiven(
                score1to5value = if (source.readInt() == 0) null else source.readInt()
            )
        }

        override fun newArray(size: Int): Array<ScoreGiven?> {
            return arrayOfNulls(size)
        }
    }
}
