/*
 * Carries a recommender's id, image, display name and recommendation count across Android
 * components as a Parcelable, and maps to TopRecommendersRealm for storage. Fields are written and
 * read back in one fixed order, so an added field must go into both places at the same position.
 */
package com.steps.app.steps.v3.domain.model.map

import android.os.Parcel
import android.os.Parcelable

data class TopRecommenders(
    var id: String,
    var image: String? = null,
    var displayName: String? = null,
    val recommendedCount: Int = 0
) : Parcelable {
    /**
     * Only id is asserted non-null; image and displayName can round-trip as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeString(displayName)
        parcel.writeInt(recommendedCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * recommendedCount is stored under the Realm name recommendationsCount.
     */
    fun toRealm(): TopRecommendersRealm =
        TopRecommendersRealm(
            id = this.id,
            image = this.image,
            displayName = this.displayName,
            recommendationsCount = this.recommendedCount
        )

    companion object CREATOR : Parcelable.Creator<TopRecommenders> {
        override fun createFromParcel(parcel: Parcel): TopRecommenders {
            return TopRecommenders(parcel)
        }

        override fun newArray(size: Int): Array<TopRecommenders?> {
            return arrayOfNulls(size)
        }
    }
}
