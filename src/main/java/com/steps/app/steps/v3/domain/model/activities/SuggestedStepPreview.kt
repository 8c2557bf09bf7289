/*
 * Carries a step preview's text entries, attachments and name across Android parcels.
 * writeToParcel and Creator.createFromParcel must mirror each other: each list goes out as a
 * presence flag, then its size, then its items, and the name string comes last, so reading pulls
 * the same fields in the same order. Text entries are read back through the Parcelize creator for
 * TitleTextArray, while attachments use Attachment.CREATOR.
 */
package com.steps.app.steps.v3.domain.model.activities

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.steps.app.steps.v3.domain.model.post.Attachment
import com.steps.app.steps.v3.domain.model.post.TitleTextArray

import java.util.ArrayList

open class SuggestedStepPreview(
  var textArray: List<TitleTextArray>?,
  var attachments: List<Attachment>?,
  var stepName: String?,
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SuggestedStepPreview> = Creator()
  }

  class Creator : Parcelable.Creator<SuggestedStepPreview> {
    override fun createFromParcel(parcel: Parcel): SuggestedStepPreview {
      // A leading flag of 0 marks a null list; otherwise the size and items follow
      var textArray: ArrayList<TitleTextArray>? = null
      if (parcel.readInt() != 0) {
        val size = parcel.readInt()
        textArray = ArrayList(size)
        for (index in 0 until size) {
          textArray.add(parcelableCreator<TitleTextArray>().createFromParcel(parcel))
        }
      }
      var attachments: ArrayList<Attachment>? = null
      if (parcel.readInt() != 0) {
        val size = parcel.readInt()
        attachments = ArrayList(size)
        for (index in 0 until size) {
          attachments.add(Attachment.CREATOR.createFromParcel(parcel))
        }
      }
      return SuggestedStepPreview(
        textArray,
        attachments,
        parcel.readString(),
      )
    }

    override fun newArray(i: Int): Array<SuggestedStepPreview?> {
      return arrayOfNulls(i)
    }
  }

  override fun describeContents() = 0

  /**
   * Reordering these writes, or adding a field without the matching read in createFromParcel,
   * would shift every later read from the same parcel.
   */
  override fun writeToParcel(parcel: Parcel, i: Int) {
    val textArray = textArray
    if (textArray == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(textArray.size)
      for (item in textArray) {
        item.writeToParcel(parcel, i)
      }
    }
    val attachments = attachments
    if (attachments == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(attachments.size)
      for (attachment in attachments) {
        attachment.writeToParcel(parcel, i)
      }
    }
    // The name is written last, so it is read last as the third constructor argument; a null name
    // comes back as null.
    parcel.writeString(stepName)
  }
}
