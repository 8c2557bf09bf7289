/*
 * Parcels a thumbnail's id and optional image id as two strings, written and read in the same
 * order.
 */
package com.steps.app.steps.v3.domain.model.activities

import android.os.Parcel
import android.os.Parcelable

data class ThumbnailImage(
  val id: String = "",
  val imageId: String? = null,
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ThumbnailImage> = Creator()
  }

  class Creator : Parcelable.Creator<ThumbnailImage> {
    override fun createFromParcel(parcel: Parcel): ThumbnailImage {
      return ThumbnailImage(
        parcel.readString()!!,
        parcel.readString(),
      )
    }

    override fun newArray(i: Int): Array<ThumbnailImage?> {
      return arrayOfNulls(i)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, i: Int) =
    parcel.writeString(id).let {
      parcel.writeString(imageId)
    }

}
