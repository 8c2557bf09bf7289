/*
 * Tracks whether an item is recommended in its context and on the user's map, along with a
 * recommendation count and a blurb. It converts this to a pin-card state, a Room record or an
 * Android Parcel. Parcel data is written as three ints and a string in field order, with booleans
 * encoded as 1 or 0.
 */
package com.steps.app.steps.v3.ui.model.step

import android.os.Parcel
import android.os.Parcelable

import com.steps.app.steps.v3.data.model.room.RecommendationStateRoom
import com.steps.app.steps.v3.ui.model.mapPinCard.PinRecommendationState

data class RecommendationState(

    // Whether or not this context item is recommended by logged in user
    val isRecommendingInContext: Boolean = false,
    // How many recommendations this context item has
    var recommendationCount: Int = 0,

    val isRecommendingToMyMap: Boolean = false,
    val blurb: String? = ""

) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RecommendationState> = object : Parcelable.Creator<RecommendationState> {
            override fun createFromParcel(source: Parcel): RecommendationState = RecommendationState(source)
            override fun newArray(size: Int): Array<RecommendationState?> = arrayOfNulls(size)
        }

        /**
         * Unlike the constructor defaults, this sets isRecommendingToMyMap to true.
         */
        fun default(): RecommendationState { return RecommendationState(false, 0, true, "") }
    }

    /**
     * The override replaces the stored count only when it is not null: a count of 3 with an
     * override of 5 gives 5, and with no override gives 3.
     */
    fun toPinCardState(
        recommendationCountOverride: Int? = null
    ): PinRecommendationState {
        return PinRecommendationState(
            isRecommendingToMyMap,
            recommendationCountOverride ?: recommendationCount,
            blurb,
            isRecommendingInContext
        )
    }

    fun toRoom(): RecommendationStateRoom = RecommendationStateRoom(
        isRecommendingInContext, recommendationCount, isRecommendingToMyMap, blurb
    )

    /**
     * Any nonzero int reads as true, not just the 1 that writeToParcel emits, and the blurb can
     * come back null.
     */
    private constructor(parcel: Parcel)
            : this(
        isRecommendingInContext = if (parcel.readInt() == 0) false else true,
        recommendationCount = parcel.readInt(),
        isRecommendingToMyMap = if (parcel.readInt() == 0) false else true,
        blurb = parcel.readString()
    ) {}

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isRecommendingInContext) 1 else 0)
        dest.writeInt(recommendationCount)
        dest.writeInt(if (isRecommendingToMyMap) 1 else 0)
        dest.writeString(blurb)
    }
}
