/*
 * Carries a place's recommendation flags, count and blurb through a Parcel and converts them to a
 * pin card state or a Realm object. The booleans are written as 1 or 0, and any nonzero value
 * reads back as true. The read order (in-context flag, count, my-map flag, blurb) must match
 * writeToParcel.
 */
package com.steps.app.steps.v3.domain.model.step

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.domain.model.mapPinCard.PinRecommendationState
import kotlin.jvm.JvmField

data class RecommendationState(
        val isRecommendingInContext: Boolean = false,
        var recommendationCount:Int = 0,
        val isRecommendingToMyMap:Boolean = false,
        val blurb:String? =""
):Parcelable{
        constructor(source: Parcel) : this(
                0 != source.readInt(),
	        source.readInt(),
                0 != source.readInt(),
	        source.readString()
        )

        override fun describeContents() = 0

        /**
         * The arguments are passed in a different order than this class declares: my-map flag,
         * count, blurb, then in-context flag.
         */
        fun toPinCardState() = PinRecommendationState(isRecommendingToMyMap, recommendationCount, blurb, isRecommendingInContext)

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeInt((if (isRecommendingInContext) 1 else 0).toInt())
                writeInt(recommendationCount)
                writeInt((if (isRecommendingToMyMap) 1 else 0).toInt())
                writeString(blurb)
        }
	
	fun toRealm():RecommendationStateRealm =
		RecommendationStateRealm(
			isRecommendingInContext, recommendationCount, isRecommendingToMyMap, blurb
		)

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<RecommendationState> = object : Parcelable.Creator<RecommendationState> {
                        override fun createFromParcel(source: Parcel): RecommendationState = RecommendationState(source)
                        override fun newArray(size: Int): Array<RecommendationState?> = arrayOfNulls(size)
                }
	
	        // Unlike the no-argument constructor, this sets isRecommendingToMyMap to true.
	        fun default() = RecommendationState(
			isRecommendingInContext = false,
                        recommendationCount = 0,
			isRecommendingToMyMap = true,
                        blurb = ""
		)
        }
}
