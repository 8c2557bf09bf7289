/*
 * A page of recommendation maps plus an optional cursor string. It can be converted to a Room
 * entity item by item and sent through a Parcel with a count-prefixed list.
 */
package com.steps.app.steps.v3.ui.model.slider

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.data.model.room.RecommendationMapsRoom
import kotlinx.serialization.Serializable

@Serializable
data class RecommendationMaps(
    val items: List<RecommendationMap> = listOf(),
    val cursor: String? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendationMaps> = object : Parcelable.Creator<RecommendationMaps> {
            // The count is read first, and then that many maps are read through
            // RecommendationMap.CREATOR. Each map must consume exactly the bytes its writeToParcel
            // wrote so that the next map and the cursor line up.
            override fun createFromParcel(source: Parcel): RecommendationMaps = RecommendationMaps(
                mutableListOf<RecommendationMap>().apply {
                    val size = source.readInt()
                    repeat(size) {
                        add(RecommendationMap.CREATOR.createFromParcel(source))
                    }
                },
                source.readString()
            )

            override fun newArray(size: Int): Array<RecommendationMaps?> = arrayOfNulls(size)
        }
    }

    fun toRoom(): RecommendationMapsRoom = RecommendationMapsRoom(
        itemMaps = items.map { it.toRoom() },
        cursor = cursor,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The size prefix tells the reader how many items to expect. Two items write 2, then
            // the fields of each map in turn, then the cursor, which may be null.
            writeInt(items.size)
            items.forEach { it.writeToParcel(this, flags) }
            writeString(cursor)
        }
    }
}
