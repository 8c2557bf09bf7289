/*
 * Holds a text with its type and the step, user and post ids it belongs to, and moves it through
 * an Android Parcel. writeToParcel writes the five strings in field order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that order.
 */
package com.steps.app.steps.v3.ui.model.post

import android.os.Parcel
import android.os.Parcelable

data class TitleTextArray(
    var text: String = "",
    var textType: String = "",
    var stepId: String = "",
    var userId: String = "",
    var postId: String = ""
) : Parcelable {

    /**
     * Reads must match the write order exactly. Each read is asserted non-null, so a null string
     * in the parcel throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textType)
        parcel.writeString(stepId)
        parcel.writeString(userId)
        parcel.writeString(postId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TitleTextArray> {
            override fun createFromParcel(parcel: Parcel): TitleTextArray {
                return TitleTextArray(parcel)
            }

            override fun newArray(size: Int): Array<TitleTextArray?> {
                return arrayOfNulls(size)
            }
        }
    }
}
