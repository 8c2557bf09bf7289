/*
 * Holds mention data for a step and moves it between Parcel, Realm and app code. toRealm copies
 * every field into a StepsMentionsRealm. The Parcelable pair writes and reads the four fields in
 * one fixed order.
 */
package com.steps.app.steps.v3.domain.model.post

import android.os.Parcel
import android.os.Parcelable

data class StepsMentions(
    val isMentionedInCurrentPost: Boolean = false,
    val mentionsCount: Int = 0,
    val stepId: String? = null,
    val stepTitle: String? = null,
) : Parcelable {
    fun toRealm() = StepsMentionsRealm(
        isMentionedInCurrentPost = isMentionedInCurrentPost,
        mentionsCount = mentionsCount,
        stepId = stepId,
        stepTitle = stepTitle
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag travels as an int, 1 for true and 0 otherwise, and createFromParcel maps any
        // nonzero value back to true.
        out.writeInt(if (isMentionedInCurrentPost) 1 else 0)
        out.writeInt(mentionsCount)
        out.writeString(stepId)
        out.writeString(stepTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepsMentions> =
            object : Parcelable.Creator<StepsMentions> {
                // Reads must follow writeToParcel's order exactly, because Parcel values are
                // positional.
                override fun createFromParcel(parcel: Parcel) =
                    StepsMentions(
                        isMentionedInCurrentPost = parcel.readInt() != 0,
                        mentionsCount = parcel.readInt(),
                        stepId = parcel.readString(),
                        stepTitle = parcel.readString()
                    )

                override fun newArray(size: Int): Array<StepsMentions?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
