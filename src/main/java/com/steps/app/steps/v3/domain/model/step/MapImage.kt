/*
 * Parcelable map image URL and blurhash string, both empty by default; toRealm copies them for
 * Realm storage.
 */
package com.steps.app.steps.v3.domain.model.step

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MapImage(
    val url: String = "",
    val blurhash: String = "",
) : Parcelable {
    fun toRealm(): MapImageRealm {
        return MapImageRealm(url, blurhash)
    }
}
