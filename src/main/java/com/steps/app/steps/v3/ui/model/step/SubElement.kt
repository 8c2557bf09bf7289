/*
 * Text-and-state pair that can travel in an Android Parcel and convert to its Room form.
 */
package com.steps.app.steps.v3.ui.model.step

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.data.model.room.SubElementRoom

data class SubElement(
        val text: String? = null,
        val state: String? = null
) : Parcelable {

    /**
     * Writes text then state; createFromParcel reads in this same order, so changing either order
     * swaps the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(state)
    }

    /**
     * Zero flags that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    fun toRoom(): SubElementRoom {
        return SubElementRoom(text, state)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubElement> = object : Parcelable.Creator<SubElement> {
            override fun createFromParcel(parcel: Parcel): SubElement {
                // Arguments run left to right, so the first read fills text, and null strings come
                // back as null.
                return SubElement(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<SubElement?> {
                return arrayOfNulls(size)
            }
        }
    }
}
