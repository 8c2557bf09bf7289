/*
 * Holds the step id, tag list, context and suggest flag for a tag-edit job, serializable with
 * kotlinx and parcelable by hand. The parcel order is stepId, tags, context, then suggest, and
 * CREATOR must read in that order.
 */
package com.steps.app.steps.v3.data.worker.workerArgs

import android.os.Parcel
import android.os.Parcelable

@kotlinx.serialization.Serializable
data class EditPlaceTagsWorkerModel(
    val stepId: String,
    val tags: List<String>,
    val context: String,
    var suggest: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stepId)
        dest.writeStringList(tags)
        dest.writeString(context)
        // Suggest is written as an int, 1 for true and 0 otherwise, and the reader treats any
        // nonzero value as true.
        dest.writeInt( if (suggest) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditPlaceTagsWorkerModel> = object : Parcelable.Creator<EditPlaceTagsWorkerModel> {
            override fun createFromParcel(parcel: Parcel): EditPlaceTagsWorkerModel {
                return EditPlaceTagsWorkerModel(
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<EditPlaceTagsWorkerModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
