/*
 * Pairs a location id with its recommendation slider state so both can cross a Parcel together;
 * the reader and writer must stay in the same order: the id first, then the nested object.
 */
package com.steps.app.steps.v3.domain.model.step

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.domain.model.slider.RecommendationSliderData
import kotlin.jvm.JvmField

data class RecommendationByLocation(
        val locationId:String,
        val recommendationState:RecommendationSliderData
):Parcelable {
    /**
     * The nested state is read with the parcelize-generated creator of RecommendationSliderData;
     * it is written inline with no null marker, which the non-null type allows.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            parcelableCreator<RecommendationSliderData>().createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(locationId)
        // Writing directly into the same parcel, not through writeParcelable, matches the
        // creator-based read above.
        recommendationState.writeToParcel(this, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendationByLocation> = object : Parcelable.Creator<RecommendationByLocation> {
            override fun createFromParcel(source: Parcel): RecommendationByLocation = RecommendationByLocation(source)
            override fun newArray(size: Int): Array<RecommendationByLocation?> = arrayOfNulls(size)
        }
    }
}
