/*
 * Holds why a search result matched, as a reason string and the matching tags, and converts it to
 * the MatchReason model. It implements Parcelable by hand: writeToParcel writes the reason and
 * then the tags, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.steps.app.steps.v3.data.model.room

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.ui.model.search.MatchReason

data class MatchReasonRoom(
    val reason: String = "NAME",
    
    val matchingTags: List<String> = emptyList()
) : Parcelable {
    /**
     * Reads must follow the order used in writeToParcel; a null string or list in the parcel makes
     * the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList()!!
    )
    
    fun toModel(): MatchReason {
        return MatchReason(
            reason = reason,
            matchingTags = matchingTags
        )
    }
    
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reason)
        dest.writeStringList(matchingTags)
    }
    
    class Creator : Parcelable.Creator<MatchReasonRoom> {
        override fun createFromParcel(parcel: Parcel): MatchReasonRoom = MatchReasonRoom(parcel)
        override fun newArray(size: Int): Array<MatchReasonRoom?> = arrayOfNulls(size)
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchReasonRoom> = Creator()
    }
}
