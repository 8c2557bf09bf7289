/*
 * Pairs an image URL with its blurhash string, both empty by default. The value can be parceled,
 * serialized with kotlinx.serialization or copied into its Room record.
 */
package com.steps.app.steps.v3.ui.model.step

import android.os.Parcelable
import com.steps.app.steps.v3.data.model.room.MapImageRoom
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MapImage(
    val url: String = "",
    val blurhash: String = "",
) : Parcelable {
    override fun toString(): String {
        return "MapImage(url=$url, blurhash=$blurhash)"
    }

    fun toRoom(): MapImageRoom {
        return MapImageRoom(url = url, blurhash = blurhash)
    }
}
