/*
 * Parcelable creator preview with an id, an optional display name, an optional image and a type,
 * which can be converted to its Realm counterpart. writeToParcel and CREATOR read and write the
 * same four fields in the same order, because a Parcel is read back by position.
 */
package com.steps.app.steps.v3.domain.model.step

import android.os.Parcel
import android.os.Parcelable

data class CreatorPreviewStep(
    val id: String = "",
    val displayName: String? = null,
    val image: String? = null,
    val type: String = ""
) : Parcelable {

    fun toRealm(): CreatorPreviewStepRealm {
        // A null image is stored as an empty string, while a null displayName stays null.
        return CreatorPreviewStepRealm(this.id, this.displayName, this.image ?: "", this.type)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(displayName)
        writeString(image)
        writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreatorPreviewStep> =
            object : Parcelable.Creator<CreatorPreviewStep> {
                // Fields are read in write order. id and type are written as non-null values, so
                // the !! reads succeed on parcels that writeToParcel produced.
                override fun createFromParcel(source: Parcel): CreatorPreviewStep =
                    CreatorPreviewStep(
                        source.readString()!!,
                        source.readString(),
                        source.readString(),
                        source.readString()!!
                    )

                override fun newArray(size: Int): Array<CreatorPreviewStep?> = arrayOfNulls(size)
            }
    }
}
