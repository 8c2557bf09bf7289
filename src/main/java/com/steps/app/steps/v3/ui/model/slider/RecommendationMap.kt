/*
 * A recommendation map for the slider UI that can be turned into a Room entity and sent through an
 * Android Parcel. The companion's factories build placeholder maps with an empty image, a zero
 * count and a default state. toRoom copies every field except isMyMap. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, because a Parcel is read back
 * strictly in sequence.
 */
package com.steps.app.steps.v3.ui.model.slider

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.data.model.room.RecommendationMapRoom
import com.steps.app.steps.v3.ui.model.categories.Categories
import com.steps.app.steps.v3.ui.model.step.MapImage
import kotlinx.serialization.Serializable

@Serializable
data class RecommendationMap(
    val id: String,
    val name: String,
    val imageModel: MapImage,
    val recommendationsCount: Int,
    val state: RecommendationSliderMapState,
    val isMyMap: Boolean = false,
    val usedAt: Long? = null,
) : Parcelable {

    /**
     * Derived from state on each access rather than stored, so it always matches the state it
     * wraps.
     */
    val isRecommended: Boolean get() = state.isRecommended

    companion object {
        /**
         * The id becomes an empty string when mainMapId is null, and the name comes from the
         * categories' fullText.
         */
        fun from(categories: Categories): RecommendationMap {
            return RecommendationMap(
                id = categories.mainMapId.orEmpty(),
                name = categories.fullText(),
                imageModel = MapImage(),
                recommendationsCount = 0,
                state = RecommendationSliderMapState(),
            )
        }

        // isDisplayingAsRecommended is set to the same value as isRecommended.
        fun create(
            id: String,
            isRecommended: Boolean = false,

            ) = RecommendationMap(
            id = id,
            name = "",
            imageModel = MapImage(),
            recommendationsCount = 0,
            state = RecommendationSliderMapState(
                isRecommended = isRecommended,
                isDisplayingAsRecommended = isRecommended,
            ),

            )

        @JvmField
        val CREATOR: Parcelable.Creator<RecommendationMap> = object : Parcelable.Creator<RecommendationMap> {
            // Reads the fields in writeToParcel's order: id, name, image, count, state, the
            // isMyMap int, then usedAt. Both strings are asserted non-null, so the parcel must
            // hold two non-null strings first.
            override fun createFromParcel(source: Parcel): RecommendationMap = RecommendationMap(
                source.readString()!!,
                source.readString()!!,
                parcelableCreator<MapImage>().createFromParcel(source),
                source.readInt(),
                parcelableCreator<RecommendationSliderMapState>().createFromParcel(source),
                source.readInt() != 0,
                if (source.readInt() == 0) null else source.readLong(),
            )

            override fun newArray(size: Int): Array<RecommendationMap?> = arrayOfNulls(size)
        }
    }

    fun toRoom(): RecommendationMapRoom = RecommendationMapRoom(
        id = id,
        name = name,
        imageModel = imageModel.toRoom(),
        recommendationsCount = recommendationsCount,
        state = state.toRoom(),
        usedAt = usedAt,
    )

    override fun describeContents(): Int = 0

    /**
     * If this order changes, createFromParcel must change with it, or every later field is read
     * from the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        imageModel.writeToParcel(dest, flags)
        dest.writeInt(recommendationsCount)
        state.writeToParcel(dest, flags)
        dest.writeInt(if (isMyMap) 1 else 0)
        // usedAt is written behind a marker. A null value writes only 0, while 5 writes 1 and then
        // the long 5.
        if (usedAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(usedAt)
        }
    }
}
