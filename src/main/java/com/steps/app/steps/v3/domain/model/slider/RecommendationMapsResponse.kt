/*
 * Holds one page of recommendation maps parsed from JSON by Gson, with an optional cursor. It
 * converts either to the domain model or to a Realm object by converting each item with that
 * item's own method.
 */
package com.steps.app.steps.v3.domain.model.slider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList

class RecommendationMapsResponse(
    @SerializedName("cursor")
    @Expose
    val cursor: String? = null,

    @SerializedName("items")
    @Expose
    val items: List<RecommendationMapResponse>
) {
    fun toModel(): RecommendationMaps {
        return RecommendationMaps(
            items.map(RecommendationMapResponse::toModel),
            cursor
        )
    }

    fun toRealm(): RecommendationMapsRealm {
        return RecommendationMapsRealm(
            cursor, RealmList<RecommendationMapRealm>().apply {
                // Items go into a new unmanaged RealmList in the same order as in the response.
                addAll(items.map(RecommendationMapResponse::toRealm))
            }
        )
    }
}
