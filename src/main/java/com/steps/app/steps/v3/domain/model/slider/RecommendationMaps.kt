/*
 * Holds a page of slider maps with an optional cursor, and copies it into a RealmList-backed Realm
 * object for storage.
 */
package com.steps.app.steps.v3.domain.model.slider

import android.os.Parcelable
import io.realm.RealmList
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendationMaps(
    val items: List<RecommendationMap> = emptyList(),
    val cursor: String? = null
) : Parcelable {

    fun toRealm(): RecommendationMapsRealm {
        return RecommendationMapsRealm(
            items = RealmList<RecommendationMapRealm>().apply {
                addAll(items.map { it.toRealm() })
            },
            cursor = cursor
        )
    }
}
