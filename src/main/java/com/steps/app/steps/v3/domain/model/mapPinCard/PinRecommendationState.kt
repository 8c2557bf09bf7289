/*
 * Holds a pin's recommendation flag, count, blurb and in-context flag, converts it to the
 * Realm-stored copy, and packs it into an Android Parcel. The write and read steps must keep the
 * same field order: boolean, int, string, boolean, with each boolean sent as an int.
 */
package com.steps.app.steps.v3.domain.model.mapPinCard

import android.os.Parcel
import android.os.Parcelable

data class PinRecommendationState(
    var isRecommended: Boolean = false,
    var recommendationsCount: Int = 0,
    var blurb: String? = "",
    var recommendInContext: Boolean = false
) : Parcelable {
    fun toRealm(): PinRecommendationStateRealm = PinRecommendationStateRealm(
        isRecommended, recommendationsCount, blurb, recommendInContext
    )

    override fun describeContents(): Int = 0

    /**
     * Each write here must keep its position, because createFromParcel reads the values back by
     * order alone.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isRecommended) 1 else 0)
        out.writeInt(recommendationsCount)
        out.writeString(blurb)
        out.writeInt(if (recommendInContext) 1 else 0)
    }

    class Creator : Parcelable.Creator<PinRecommendationState> {
        /**
         * Reads run in the order they were written, and any nonzero int becomes true.
         */
        override fun createFromParcel(parcel: Parcel): PinRecommendationState =
            PinRecommendationState(
                parcel.readInt() != 0, parcel.readInt(), parcel.readString(), parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<PinRecommendationState?> = arrayOfNulls(size)
    }

    companion object {
        private val creator = Creator()

        @JvmField
        val CREATOR: Parcelable.Creator<PinRecommendationState> = creator

    }
}
