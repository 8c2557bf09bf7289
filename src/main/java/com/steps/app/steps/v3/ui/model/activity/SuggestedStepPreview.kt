/*
 * Carries a step preview's optional text entries, attachments and step name through a Parcel.
 * writeToParcel and the parcel constructor mirror each other: each list goes out as a 0/1 presence
 * flag, then its size and each element, and readNullableList rebuilds it with the element type's
 * CREATOR; the step name comes last.
 */
package com.steps.app.steps.v3.ui.model.activity

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.ui.model.post.Attachment
import com.steps.app.steps.v3.ui.model.post.TitleTextArray

open class SuggestedStepPreview(
    var textArray: List<TitleTextArray>?,
    var attachments: List<Attachment>?,
    var stepName: String?
): Parcelable {

    constructor(parcel: Parcel) : this(
        readNullableList(parcel, TitleTextArray.CREATOR),
        readNullableList(parcel, Attachment.CREATOR),
        parcel.readString()
    )

    /**
     * Field order must match the parcel constructor exactly, or every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val textArray = textArray
        if (textArray == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size tells the reader how many elements to create; two entries, for example,
            // write 1, then 2, then both elements.
            parcel.writeInt(textArray.size)
            for (array in textArray) {
                array.writeToParcel(parcel, flags)
            }
        }
        val attachments = attachments
        if (attachments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attachments.size)
            for (attachment in attachments) {
                attachment.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(stepName)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SuggestedStepPreview> {
        override fun createFromParcel(parcel: Parcel) = SuggestedStepPreview(parcel)
        override fun newArray(size: Int) = arrayOfNulls<SuggestedStepPreview?>(size)

        // Reads a 0/1 presence flag, then a size and that many elements
        private fun <T> readNullableList(parcel: Parcel, creator: Parcelable.Creator<T>): List<T>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<T>(size)
            var index = 0
            // A size of 0 yields an empty list, distinct from the null returned for a 0 flag.
            while (index != size) {
                list.add(creator.createFromParcel(parcel))
                index++
            }
            return list
        }
    }
}
