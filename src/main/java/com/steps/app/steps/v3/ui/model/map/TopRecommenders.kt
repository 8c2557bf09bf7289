/*
 * Carries a recommender's id, optional image and display name, and recommended count. These are
 * mirrored into the Room model or an Android Parcel in one fixed field order.
 */
package com.steps.app.steps.v3.ui.model.map

import android.os.Parcel
import android.os.Parcelable

import com.steps.app.steps.v3.data.model.room.TopRecommendersRoom

data class TopRecommenders(
    var id: String,
    var image: String? = null,
    var displayName: String? = null,
    val recommendedCount: Int = 0,
) : Parcelable {

    fun toRoom() = TopRecommendersRoom(
        id = id,
        image = image,
        displayName = displayName,
        recommendedCount = recommendedCount,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // image and displayName may be null. writeString records that null, and the matching
        // readString calls have no !!, so null survives the round trip.
        parcel.writeString(image)
        parcel.writeString(displayName)
        parcel.writeInt(recommendedCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopRecommenders> {
        override fun createFromParcel(parcel: Parcel): TopRecommenders {
            // Arguments are positional and must match the writeToParcel order exactly. Only id is
            // asserted non-null, which matches its non-null type.
            return TopRecommenders(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<TopRecommenders?> {
            return arrayOfNulls(size)
        }
    }

}
